/*
 * WebViewClient for ContentShowView that routes each link through ApiClient.resolveUrl and keeps
 * the view's own back and forward stacks. shouldOverrideUrlLoading stores whether the link was
 * handled in IsOrgURL. doUpdateVisitedHistory later reads that flag to decide whether to push the
 * page.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient
{
  final ContentShowView view;
  private ShareInfo share;

  public ContentWebViewClient(ContentShowView view, ShareInfo share)
  {
    this.view = view;
    this.share = share;
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // Every SSL error cancels the load.
    handler.cancel();
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    this.view.mHandler.post(new ReceivedErrorRunnable(this, description));
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + url);
  }

  @Override
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
  {
    // A new navigation, not a reload, to an original page that is not a server jump link is
    // pushed onto the back stack and clears forward history.
    if (!isReload)
    {
      // For example, a URL under the base URL that contains Jump.aspx? is not pushed, while a
      // Jump.aspx? URL on another host still is.
      if ((this.view.IsOrgURL) && ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))))
      {
        this.view.historyforward.clear();
        this.view.historyback.push(new HistoryEntry(url, false, true));
      }
    }
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageFinished");
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    // Forward looks enabled if either the view's own forward stack or the WebView's history has
    // somewhere to go.
    if ((this.view.historyforward.size() > 0) || (this.view.webView.canGoForward()))
      this.view.forward.setImageResource(R.drawable.forward_enabled);
    else
      this.view.forward.setImageResource(R.drawable.forward_disabled);
    super.onPageFinished(view, url);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    UrlAction urlAction = ApiClient.resolveUrl(this.view.context, url);
    // The flag is set before any branch, so the history callback sees the result for this URL.
    this.view.IsOrgURL = urlAction.handled;
    // A reload replaces url and NavID only with non-empty values, starts loadContent on a new
    // thread and consumes the URL.
    if (urlAction.reload)
    {
      if (!urlAction.url.equals(""))
        this.view.url = urlAction.url;
      if (!urlAction.navId.equals(""))
        this.view.NavID = urlAction.navId;
      new Thread(this.view.loadContent).start();
      this.view.mHandler.post(new ReloadRunnable(this));
      return true;
    }
    if (urlAction.type == UrlActionType.ACTION)
    {
      // The value is an index into share.actions. An index past the end is consumed without
      // launching anything.
      if (this.share.actions.size() > Integer.parseInt(urlAction.value))
      {
        ActionItem actionItem = this.share.actions.get(Integer.parseInt(urlAction.value));
        ActionLauncher.launch(this.view.context, actionItem, null);
        return true;
      }
      return true;
    }
    // Handled URLs return false so the WebView loads them itself.
    if (urlAction.handled)
    {
      super.shouldOverrideUrlLoading(view, url);
      return false;
    }
    if (urlAction.type == UrlActionType.ACTIONGROUP)
    {
      int group = Integer.parseInt(urlAction.value);
      ApiClient.resolveUrl(this.view.context, "actionitems:" + group);
      return true;
    }
    // Any other URL is consumed, and the WebView does not load it.
    return true;
  }
}
