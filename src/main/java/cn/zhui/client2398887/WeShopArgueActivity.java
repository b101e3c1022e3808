/*
 * Builds the dispute screen: a message field, a submit button handled by ArgueSubmitListener and a
 * close button handled by CloseClickListener. Both listeners receive this activity. The static
 * getters expose the order, the message field and the loading dialog, so the submit listener can
 * read them. showView creates the dialog before adding any button.
 */
package cn.zhui.client2398887;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.CloseClickListener;
import unnamed.LoadingDialog;

/**
 * A dispute about an order: the message goes to the server with the order's parameters.
 */
public class WeShopArgueActivity extends BaseActivity {
    private EditText messageInput;
    private LoadingDialog progressDialog;

    @Override
    protected void showView(Intent intent) {
        // Created first, so it exists before the submit button can be tapped.
        progressDialog = LoadingDialog.create(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        messageInput = new EditText(this);
        messageInput.setHint(R.string.argue_hint);
        page.addView(messageInput);
        LinearLayout buttons = new LinearLayout(this);
        Button submit = new Button(this);
        submit.setText(R.string.argue_submit);
        submit.setOnClickListener(new ArgueSubmitListener(this));
        buttons.addView(submit);
        Button close = new Button(this);
        close.setText(R.string.title_action_close);
        close.setOnClickListener(new CloseClickListener(this));
        buttons.addView(close);
        page.addView(buttons);
        touchLayout.addView(page);
    }

    /**
     * The order is the actionItem this activity inherits, not a separate object.
     */
    public static ActionItem getOrder(WeShopArgueActivity activity) {
        return activity.actionItem;
    }

    public static EditText getMessageInput(WeShopArgueActivity activity) {
        return activity.messageInput;
    }

    public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
        return activity.progressDialog;
    }
}
