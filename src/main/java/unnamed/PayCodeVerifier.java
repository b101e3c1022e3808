package unnamed;

import android.app.Activity;

import com.unionpay.UnionPayStandIn;

/**
 * A payment through the UnionPay plug-in: 0 when it started, else the plug-in is missing.
 */
public final class PayCodeVerifier {
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return UnionPayStandIn.startPay(activity, orderInfo, mode);
    }
}
