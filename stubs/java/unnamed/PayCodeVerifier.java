package unnamed;

import android.app.Activity;

/**
 * Stand-in for the UnionPay payment plug-in, a billing service that can't be had here. The
 * plug-in is never installed: starting a payment answers -1 (no plug-in), unless a test sets the
 * next answer itself; 0 would mean that it started.
 */
public final class PayCodeVerifier {
    public static Integer nextResult;

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        int result = nextResult != null ? nextResult : -1;
        nextResult = null;
        return result;
    }
}
