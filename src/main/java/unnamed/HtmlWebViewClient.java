/*
 * Each URL that the page tries to open is first resolved by ApiClient against the host activity.
 * When a page finishes, its address becomes the activity's last URL and network images are
 * unblocked.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2398887.R;

/**
 * The HTML-mode page's links: web pages load in place, the server's links run in the app; load
 * errors are told.
 */
final class HtmlWebViewClient extends WebViewClient {
    private final HtmlModeLoader owner;

    HtmlWebViewClient(HtmlModeLoader owner) {
        this.owner = owner;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlAction action = ApiClient.resolveUrl(owner.host.activity, url);
        // Returning false lets the web view load a handled URL itself.
        if (action.handled) return false;
        // An action group is resolved a second time as an actionitems: address built from its
        // value. Any other result is consumed, and the web view does not load it.
        if (action.type == UrlActionType.ACTIONGROUP) ApiClient.resolveUrl(owner.host.activity, "actionitems:" + action.value);
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Turns network images back on, so any block set for the load lasts only until the page
        // finishes.
        view.getSettings().setBlockNetworkImage(false);
        owner.host.activity.lastUrl = url;
        super.onPageFinished(view, url);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The toast joins the fixed page-error text with the web view's description.
        Toast.makeText(owner.host.activity, owner.host.activity.getString(R.string.page_load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }
}
