/*
 * Builds a vertical phone-login form: a phone field, a code field and four buttons, each wired to
 * a listener class constructed with this view. show must run first, because it stores the activity
 * and creates the widgets that the static getters return. The listeners reach the fields, the
 * send-code button, the handler and the keyboard service through those getters. showMessage gives
 * them one alert dialog with an OK button.
 */
package cn.zhui.client2398887.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;

import unnamed.EmptyDialogClickListener;
import unnamed.FirstShopClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.SecondShopClickListener;
import unnamed.SendCodeClickListener;

/**
 * Login by phone: the phone number, a code that the server sends to it, and two shop shortcuts.
 */
public class WeShopLoginView extends LinearLayout {
    private BaseActivity activity;
    private EditText phoneInput;
    private EditText codeInput;
    private Button sendCodeButton;
    /**
     * Bound to the looper of the thread constructing the view, so work posted through
     * getMainHandler runs there.
     */
    private final Handler mainHandler = new Handler();

    public WeShopLoginView(Context context) {
        super(context);
    }

    public void show(BaseActivity activity) {
        this.activity = activity;
        setOrientation(VERTICAL);
        phoneInput = new EditText(activity);
        phoneInput.setHint(R.string.login_phone);
        // TYPE_CLASS_PHONE brings up the phone keypad; the code field keeps the default input
        // type.
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(phoneInput);
        codeInput = new EditText(activity);
        codeInput.setHint(R.string.login_code);
        addView(codeInput);
        // Only the send-code button is kept in a field, reachable through getSendCodeButton; the
        // other three are added to the layout and not stored.
        sendCodeButton = button(R.string.send_code, new SendCodeClickListener(this));
        button(R.string.menu_login, new PhoneLoginClickListener(this));
        button(R.string.login_first_shop, new FirstShopClickListener(this));
        button(R.string.login_second_shop, new SecondShopClickListener(this));
    }

    /**
     * Creates a button on the stored activity, sets its text from the string resource and its
     * listener, and appends it under the views added before; buttons therefore appear in the order
     * of the calls in show.
     */
    private Button button(int text, OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button);
        return button;
    }

    public static void showMessage(WeShopLoginView view, BaseActivity activity, String message) {
        // The OK button's listener is EmptyDialogClickListener; the dialog is shown at once on the
        // given activity.
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(message)
                .setPositiveButton(R.string.title_action_ok, new EmptyDialogClickListener()).show();
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static Handler getMainHandler(WeShopLoginView view) {
        return view.mainHandler;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static Button getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        // Fetched from the activity on each call, so show must have run first.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
