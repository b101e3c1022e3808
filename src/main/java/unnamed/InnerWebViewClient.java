/*
 * Web view client for the inner web view. It posts load errors and page completion to the view's
 * handler, records visited URLs in the view's own back history, cancels on SSL errors, and routes
 * link clicks through the API's URL resolver. A finished page also lifts the network-image block
 * and copies its title into OrgTitle.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2398887.view.InnerWebView;

import java.util.Iterator;

public final class InnerWebViewClient extends WebViewClient {
  final InnerWebView webView;

  public InnerWebViewClient(InnerWebView webView) {
    this.webView = webView;
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	  webView.mHandler.post(new ReceivedErrorTask(this, description));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    handler.cancel();
  }

  @Override
  public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
    // Jump URLs on the app's base address are left out of the back history. For example, a
    // base-URL link containing Jump.aspx? is skipped, while the same path on another host is
    // pushed.
    if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))) {
    	webView.historyback.push(new HistoryEntry(url, false, true));
    }
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
	    view.getSettings().setBlockNetworkImage(false);
	    webView.OrgTitle = view.getTitle();
    if (webView.OrgTitle == null) {
    	webView.OrgTitle = "";
    }
    webView.mHandler.post(new PageFinishedTask(this));
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(view, url);
  }


  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	  UrlAction urlAction = ApiClient.resolveUrl(webView.context, url);
    // Links to one particular redirect host open in one specific installed app when it is present.
    // Either way, false is returned, so the web view also loads the link itself.
    if (url.startsWith("http://redirect.simba.taobao.com")) {
      Uri uri = Uri.parse(url);
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      Iterator iterator = webView.context.getPackageManager().queryIntentActivities(intent, 0).iterator();
      while (iterator.hasNext()) {
        if (((ResolveInfo)iterator.next()).activityInfo.packageName.equals("com.taobao.taobao")) {
          intent.setPackage("com.taobao.taobao");
          webView.context.startActivity(intent);
          return false;
        }
      }
      return false;
    }
    if (urlAction.handled) {
	      super.shouldOverrideUrlLoading(view, url);
	      return false;
    }
    else if (urlAction.type == UrlActionType.ACTIONGROUP) {
	      int i = Integer.parseInt(urlAction.value);
	      ApiClient.resolveUrl(webView.context, "actionitems:" + i);
    }
    return true;
  }
}
