/*
 * Replaces the web view's JavaScript alert with a native dialog shown on whichever activity the
 * application records as current.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.MyWebChromeClient;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAroundDetailView;

public final class JsAlertChromeClient extends MyWebChromeClient {
    public JsAlertChromeClient(WeShopAroundDetailView detailView, WebChromeClient client) {
        super(client);
    }

    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = (new AlertDialog.Builder(MyApplication.currentActivity)).setTitle(R.string.app_name).setMessage(message).setNegativeButton(R.string.close, new AlertDismissListener(this));
        builder.setCancelable(true);
        builder.show();
        // The JsResult is cancelled right after showing, so the page's script resumes without
        // waiting for the user; returning true tells the WebView the alert is handled and
        // suppresses its own dialog.
        result.cancel();
        return true;
    }
}
