/*
 * Controls page events and link handling in the module page's web view. When a page finishes, the
 * client restores image loading, shows the view, clears the page's loading flag and syncs cookies.
 * Each link is handed to a system app, to ApiClient's URL resolver, or back to the WebView.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2398887.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {
    private ModulePageView modulePage;

    public ModuleWebViewClient(ModulePageView view) {
        this.modulePage = view;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels that load instead of proceeding.
        handler.cancel();
    }

    public final void onPageFinished(WebView view, String url) {
        ApiClient.logDebug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        ModulePageView.setLoading(this.modulePage, false);
        // CookieSyncManager.getInstance requires createInstance to have run earlier in the
        // process.
        CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {
        boolean overridden = true;
        // These schemes open in whatever app handles ACTION_VIEW and return true, so the WebView
        // does not load them itself.
        if(requestUrl.startsWith("mailto:")||requestUrl.startsWith("geo:")||requestUrl.startsWith("tel:")){
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(requestUrl));
            ModulePageView.getActivity(this.modulePage).startActivity(intent);
        }else{
            UrlAction urlCheck= ApiClient.resolveUrl(ModulePageView.getActivity(this.modulePage), requestUrl);
            if(urlCheck.handled) {
                super.shouldOverrideUrlLoading(view, requestUrl);
                // When the resolver marks the URL as handled, false is returned and the WebView
                // loads the URL itself.
                overridden = false;
            }else {
                // For an action group, the value must parse as an integer or a
                // NumberFormatException escapes; a value of 12 is resolved again as
                // actionitems:12, and true is returned.
                if (urlCheck.type == UrlActionType.ACTIONGROUP) {
                    //是动作组
                    int group = Integer.parseInt(urlCheck.value);
                    ApiClient.resolveUrl(ModulePageView.getActivity(this.modulePage), "actionitems:" + group);
                }
            }
        }
        return overridden;
    }
}
