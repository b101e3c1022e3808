/*
 * Builds a horizontal row with an input that takes all spare width and a Send button. The button's
 * MessageSendClickListener receives this view. That listener reaches the send callback, the input
 * and the input method manager through the static getters.
 */
package cn.zhui.client2398887.component;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2398887.R;

import unnamed.MessageSendClickListener;

/**
 * A box to type a message in, with a Send button that hands it to its listener.
 */
public class MySendMessage extends LinearLayout {
    public interface OnSendListener {
        void onSend();
    }

    private EditText input;
    private OnSendListener onSendListener;

    public MySendMessage(Context context) {
        super(context);
        input = new EditText(context);
        // Width 0 with weight 1 makes the field take whatever width the button leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.message_send);
        send.setOnClickListener(new MessageSendClickListener(this));
        addView(send);
    }

    public void setOnSendListener(OnSendListener listener) {
        // A later call replaces any earlier listener.
        onSendListener = listener;
    }

    public String getText() {
        // Returns the text as typed, without trimming.
        return input.getText().toString();
    }

    public static OnSendListener getOnSendListener(MySendMessage view) {
        return view.onSendListener;
    }

    public static EditText getInputView(MySendMessage view) {
        return view.input;
    }

    public static InputMethodManager getInputMethodManager(MySendMessage view) {
        // Looked up from the view's context on each call rather than kept in a field.
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
