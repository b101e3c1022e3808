package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.alipay.AlipayStandIn;

/**
 * A payment through Alipay: runs it off the UI thread and hands the result string to the handler
 * as message `what`.
 */
public final class PaymentRequest {
    public final boolean pay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
        new Thread(new Runnable() {
            public void run() {
                // The handler carries the result back to its own thread as message what.
                handler.sendMessage(handler.obtainMessage(what, AlipayStandIn.pay(activity, orderInfo)));
            }
        }).start();
        // Returns true as soon as the thread starts, before any result. The outcome comes only
        // through the handler.
        return true;
    }
}
