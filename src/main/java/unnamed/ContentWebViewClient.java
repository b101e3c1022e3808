package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2398887.view.ContentShowView;

/**
 * Web view client that sends links to app actions, tracks history and reports load errors.
 */
public final class ContentWebViewClient extends WebViewClient
{
  final ContentShowView view;
  private ShareInfo handlerHolder;

  public ContentWebViewClient(ContentShowView paramContentShowView, ShareInfo paramShareInfo)
  {
    this.view = paramContentShowView;
    this.handlerHolder = paramShareInfo;
  }

  @Override
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // SSL errors always cancel the load.
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    // Errors are posted to the handler so the view reacts on the UI thread.
    this.view.mHandler.post(new ReceivedErrorRunnable(this, paramString1));
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageStarted:" + paramString);
  }

  @Override
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
  {
    // A new navigation, not a reload, to an original page that is not a server jump link is
    // pushed onto the back stack and clears forward history.
    if (!paramBoolean)
    {
      if ((this.view.IsOrgURL) && ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(AppConfig.getBaseUrl(paramWebView.getContext(), "")))))
      {
        this.view.historyforward.clear();
        this.view.historyback.push(new HistoryEntry(paramString, false, true));
      }
    }
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    ApiClient.logDebug("ZhuiDebug", "onPageFinished");
    // Network images may load once the page has finished.
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    // The forward icon is enabled when either the app's history or the web view can go forward.
    if ((this.view.historyforward.size() > 0) || (this.view.webView.canGoForward()))
      this.view.forward.setImageResource(2130837607);
    else
      this.view.forward.setImageResource(2130837608);
    super.onPageFinished(paramWebView, paramString);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    UrlAction localUrlAction = ApiClient.resolveUrl(this.view.context, paramString);
    this.view.IsOrgURL = localUrlAction.handled;
    // A reload link updates url and navigation id when given, then loads the content again on a
    // new thread.
    if (localUrlAction.reload)
    {
      if (!localUrlAction.url.equals(""))
        this.view.url = localUrlAction.url;
      if (!localUrlAction.navId.equals(""))
        this.view.NavID = localUrlAction.navId;
      new Thread(this.view.loadContent).start();
      this.view.mHandler.post(new ReloadRunnable(this));
      return true;
    }
    if (localUrlAction.type == UrlActionType.ACTION)
    {
      // The index must parse as an integer; out of range indexes are consumed without action.
      if (this.handlerHolder.actions.size() > Integer.parseInt(localUrlAction.value))
      {
        ActionItem localActionItem = (ActionItem)this.handlerHolder.actions.get(Integer.parseInt(localUrlAction.value));
        ActionLauncher.launch(this.view.context, localActionItem, null);
        return true;
      }
      return true;
    }
    // Original URLs are left for the web view to load.
    if (localUrlAction.handled)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    if (localUrlAction.type == UrlActionType.ACTIONGROUP)
    {
      int i = Integer.parseInt(localUrlAction.value);
      ApiClient.resolveUrl(this.view.context, "actionitems:" + i);
      return true;
    }
    // Every other URL is consumed here and not loaded.
    return true;
  }
}
