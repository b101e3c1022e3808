/*
 * Shows one receiver address as text with an edit button and a make-default button, each wired to
 * a listener that takes this view. showReceiver sets the activity, the ReceiverInfo and a loading
 * dialog, which the listeners read back through the static accessors. It also installs a result
 * callback: a result code of 10001 is passed back to the caller with the same code and data, and
 * the activity then finishes. Any other result code is ignored and the screen stays open.
 */
package cn.zhui.client2398887.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import unnamed.ActivityResultCallback;
import unnamed.AddressDefaultClickListener;
import unnamed.AddressDetailEditClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * An address: who receives it, where and how to reach them; Edit opens the form, and the other
 * button makes it the default address.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    private BaseActivity activity;
    private ReceiverInfo receiverInfo;
    /**
     * The dialog is created here but used only through getLoadingDialog.
     */
    private LoadingDialog loadingDialog;
    private final Handler uiHandler = new Handler();

    public WeShopReceiverAddressDetailView(Context context) {
        super(context);
    }

    public void showReceiver(final BaseActivity activity, ReceiverInfo info) {
        this.activity = activity;
        activity.resultCallback = new ActivityResultCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Only 10001 is handled. It is relayed with the same data, and the activity
                // closes.
                if (resultCode != 10001) return;
                activity.setResult(10001, data);
                activity.finish();
            }
        };
        receiverInfo = info;
        loadingDialog = LoadingDialog.create(activity);
        setOrientation(VERTICAL);
        TextView text = new TextView(activity);
        // The text has three lines: the name and mobile, the full address, then the postcode.
        text.setText(info.receiverName + "  " + info.mobileNumber + "\n" + info.fullAddress + "\n" + info.postCode);
        addView(text);
        Button edit = new Button(activity);
        edit.setText(R.string.address_edit);
        edit.setOnClickListener(new AddressDetailEditClickListener(this));
        addView(edit);
        Button makeDefault = new Button(activity);
        makeDefault.setText(R.string.address_make_default);
        makeDefault.setOnClickListener(new AddressDefaultClickListener(this));
        addView(makeDefault);
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }

    public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
        return view.loadingDialog;
    }

    public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
        return view.uiHandler;
    }
}
