/*
 * Shows a long toast made of the localized error text, ": " and the WebView's error message. For a
 * message "timeout" it reads "<error text>: timeout". The client posts it through the detail
 * view's UI handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAroundDetailView;

final class AroundDetailErrorToastRunnable implements Runnable {
    private AroundDetailWebViewClient client;
    private String message;

    AroundDetailErrorToastRunnable(AroundDetailWebViewClient client, String message) {
        this.client = client;
        this.message = message;
    }

    @Override
    @TargetApi(8)
    public final void run() {
        Toast.makeText(WeShopAroundDetailView.getActivity(client.aroundDetailView), WeShopAroundDetailView.getActivity(client.aroundDetailView).getString(R.string.msg_error) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
