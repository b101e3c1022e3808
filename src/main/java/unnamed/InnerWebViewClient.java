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

  public InnerWebViewClient(InnerWebView webView2) {
    this.webView = webView2;
  }

  @Override
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
	  // Error handling is posted to the view's handler; only the description string is forwarded.
	  webView.mHandler.post(new ReceivedErrorTask(this, paramString1));
  }

  @Override
  @TargetApi(8)
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
    // Any SSL error aborts the load; there is no prompt and no proceed path.
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean) {
    // Jump.aspx URLs under the configured base URL are left out of the back history; everything
    // else is pushed.
    if ((paramString.indexOf("Jump.aspx?") < 0) || (!paramString.startsWith(AppConfig.getBaseUrl(paramWebView.getContext(), "")))) {
    	webView.historyback.push(new HistoryEntry(paramString, false, true));
    }
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString) {
	    // Undoes the image blocking set before loadDataWithBaseURL, so images load after the text.
	    paramWebView.getSettings().setBlockNetworkImage(false);
	    webView.OrgTitle = paramWebView.getTitle();
    if (webView.OrgTitle == null) {
    	// getTitle can be null; an empty string keeps later uses null-free.
    	webView.OrgTitle = "";
    }
    webView.mHandler.post(new PageFinishedTask(this));
    // Flushes cookies to storage once each page finishes.
    CookieSyncManager.getInstance().sync();
    super.onPageFinished(paramWebView, paramString);
  }


  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString) {
	  // Resolved before the host check, so even redirect URLs are passed through resolveUrl first.
	  UrlAction localUrlAction = ApiClient.resolveUrl(webView.context, paramString);
    if (paramString.startsWith("http://redirect.simba.taobao.com")) {
      Uri localUri = Uri.parse(paramString);
      Intent localIntent1 = new Intent("android.intent.action.VIEW", localUri);
      Iterator localIterator = webView.context.getPackageManager().queryIntentActivities(localIntent1, 0).iterator();
      while (localIterator.hasNext()) {
        if (((ResolveInfo)localIterator.next()).activityInfo.packageName.equals("com.taobao.taobao")) {
          localIntent1.setPackage("com.taobao.taobao");
          webView.context.startActivity(localIntent1);
          // Returning false still lets the WebView load the URL even after the app is launched.
          return false;
        }
      }
      return false;
    }
    // Web URLs stay inside the WebView.
    if (localUrlAction.handled == true) {
	      super.shouldOverrideUrlLoading(paramWebView, paramString);
	      return false;
    }
    else if (localUrlAction.type == UrlActionType.ACTIONGROUP) {
	      int i = Integer.parseInt(localUrlAction.value);
	      // Resolving "actionitems:<n>" discards its result; parseInt throws if the value is not
	      // numeric.
	      ApiClient.resolveUrl(webView.context, "actionitems:" + i);
    }
    // Every other URL is consumed and not loaded by the WebView.
    return true;
  }
}
