package com.alipay;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK, a billing service that can't be had here. It takes no
 * payment: every payment comes back cancelled by the user (status 6001), unless a test sets the
 * next answer itself.
 */
public final class AlipayStandIn {
    public static String nextResult;

    public static String pay(Activity activity, String orderInfo) {
        String result = nextResult != null ? nextResult : "resultStatus={6001};memo={cancelled};result={}";
        nextResult = null;
        return result;
    }
}
