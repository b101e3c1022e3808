/*
 * Steers the detail WebView. Load errors become a toast posted to the UI handler, every SSL error
 * cancels that load, and a finished page lets network images load and syncs cookies. Each link tap
 * goes through ApiClient.resolveUrl first. The WebView loads the link itself only for a redirect
 * link or a resolved action marked handled; otherwise the method returns true and the WebView
 * leaves it alone.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2398887.view.WeShopAroundDetailView;

public final class AroundDetailWebViewClient extends WebViewClient {
    final WeShopAroundDetailView aroundDetailView;

    public AroundDetailWebViewClient(WeShopAroundDetailView aroundDetailView) {
        this.aroundDetailView = aroundDetailView;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String message, String url) {
        WeShopAroundDetailView.getUiHandler(aroundDetailView).post(new AroundDetailErrorToastRunnable(this, message));
    }

    @Override
    @TargetApi(8)
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // No SSL error is ever let through, so such a page never loads.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled = true;

        // resolveUrl runs for every url, the redirect case included, before the branches below
        // look at its result.
        UrlAction urlAction = ApiClient.resolveUrl(WeShopAroundDetailView.getActivity(aroundDetailView), url);

        // Hand Taobao ad redirects to the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Only the first matching activity from that package is started; with no match, no
            // activity starts.
            for (ResolveInfo resInfo : WeShopAroundDetailView.getActivity(aroundDetailView).getPackageManager().queryIntentActivities(intent, 0)) {
                ActivityInfo activity = resInfo.activityInfo;

                if (activity.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(activity.packageName);
                    WeShopAroundDetailView.getActivity(aroundDetailView).startActivity(intent);
                    break;
                }
            }

            // Returning false lets the WebView load the redirect too, whether or not an app was
            // opened.
            return false;
        }

        if (urlAction.handled) {
            super.shouldOverrideUrlLoading(view, url);
            // A handled action makes the method return false so the WebView loads the url; every
            // other case returns true.
            handled = false;
        } else if (urlAction.type == UrlActionType.ACTIONGROUP) {
            // For action groups the value must be an integer, or parseInt throws. It is reparsed
            // as "actionitems:<group>", so value 3 gives "actionitems:3".
            int group = Integer.parseInt(urlAction.value);

            String link = "actionitems:" + group;
            ApiClient.resolveUrl(WeShopAroundDetailView.getActivity(aroundDetailView), link);
        }

        return handled;
    }
}
