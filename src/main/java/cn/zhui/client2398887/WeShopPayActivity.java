/*
 * Loads the payment settings of order TID in the background behind a loading dialog, keeps them in
 * payConfig, and shows the order line or an error. The Alipay button passes payConfig.orderInfo to
 * PaymentRequest with PayResultHandler as the handler. The check button asks for confirmation and
 * hands requestCode to PayCheckClickListener. The leave button goes to PayConfirmListener. Static
 * getters give these helpers the ids, the request code, the settings and the handler.
 */
package cn.zhui.client2398887;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.PayCheckClickListener;
import unnamed.PayConfirmListener;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PaymentRequest;

/**
 * Paying an order (TID): pay through Alipay, ask the server whether it was paid, or leave.
 */
public class WeShopPayActivity extends Activity {
    private long tid;
    private long toUid;
    private int requestCode;
    private PayResponse payConfig;
    private Handler handler;
    private LoadingDialog progress;
    private TextView orderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras give 0 for TID, toUID and the request code alike.
        tid = getIntent().getLongExtra("TID", 0);
        toUid = getIntent().getLongExtra("toUID", 0);
        // Read from the "ResultCode" extra but kept as requestCode, the value the check dialog's
        // listener receives.
        requestCode = getIntent().getIntExtra("ResultCode", 0);
        // Created before any button exists, so the Alipay listener always has a handler to pass.
        handler = new PayResultHandler(this);
        progress = LoadingDialog.create(this);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        orderView = new TextView(this);
        page.addView(orderView);
        page.addView(button(R.string.pay_alipay, new View.OnClickListener() {
            public void onClick(View v) {
                progress.show();
                // This listener shows the dialog but does not hide it; dismissProgress is public
                // so that other code can.
                new PaymentRequest().pay(payConfig.orderInfo, handler, 1, WeShopPayActivity.this);
            }
        }));
        page.addView(button(R.string.pay_check, new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(WeShopPayActivity.this).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.pay_check_question)
                        .setPositiveButton(R.string.title_action_ok, new PayCheckClickListener(WeShopPayActivity.this, requestCode)).setNegativeButton(R.string.title_action_cancel, null).show();
            }
        }));
        page.addView(button(R.string.pay_leave, new PayConfirmListener(this)));
        setContentView(page);
        // Shown before the load starts and dismissed in onPostExecute whatever the result.
        progress.show();
        new AsyncTask<Object, Object, PayResponse>() {
            protected PayResponse doInBackground(Object... params) {
                try {
                    return ApiClient.getPayConfig(WeShopPayActivity.this, tid);
                } catch (Exception e) {
                    // Any failure becomes null, which onPostExecute shows as the load error text.
                    return null;
                }
            }

            protected void onPostExecute(PayResponse result) {
                progress.dismiss();
                // payConfig is set even when result is null or unsuccessful, so getTids and
                // getPayConfig reflect the last load.
                payConfig = result;
                // There are three cases. Null shows the load error. A success fills pay_order with
                // tid and then total, e.g. TID 42 and total 9.9. Otherwise the server's own status
                // message shows.
                orderView.setText(result == null ? getString(R.string.load_error) : result.status.success ? getString(R.string.pay_order, tid, result.total) : result.status.message);
            }
        }.execute();
    }

    /**
     * Builds one button with its text resource and listener, for the three buttons above.
     */
    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public void dismissProgress() {
        progress.dismiss();
    }

    public static long getTid(WeShopPayActivity activity) {
        return activity.tid;
    }

    public static String getTids(WeShopPayActivity activity) {
        // Gives "" rather than null while payConfig is unset or after a failed load.
        return activity.payConfig == null ? "" : activity.payConfig.tids;
    }

    public static long getToUid(WeShopPayActivity activity) {
        return activity.toUid;
    }

    public static int getRequestCode(WeShopPayActivity activity) {
        return activity.requestCode;
    }

    public static PayResponse getPayConfig(WeShopPayActivity activity) {
        return activity.payConfig;
    }

    public static Handler getHandler(WeShopPayActivity activity) {
        return activity.handler;
    }
}
