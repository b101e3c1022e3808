/*
 * Chrome client for the inner web view that answers page file-upload requests and JavaScript
 * alerts. Each openFileChooser variant stores the upload callback in the web view's
 * mUploadMessage, then starts a system chooser from the web view's activity with request code 1.
 * The two- and three-argument variants offer images only. The one-argument variant offers any file
 * type, and starts only when no callback is pending. Alerts are shown as native dialogs on the
 * current activity.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.MyWebChromeClient;
import cn.zhui.client2398887.view.InnerWebView;

public final class FileChooserChromeClient extends MyWebChromeClient {
  private InnerWebView webView;

  public FileChooserChromeClient(InnerWebView webView, WebChromeClient webChromeClient) {
    super(webChromeClient);
    this.webView = webView;
  }

  @Override
  @TargetApi(7)
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
    this.webView.mUploadMessage = uploadMsg;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.choose_picture)), 1);
  }

  @Override
  @TargetApi(7)
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
	  this.webView.mUploadMessage = uploadMsg;
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.choose_picture)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback uploadMsg) {
    // While a callback is pending, this overload does nothing, so a second request cannot replace
    // the first.
    if (this.webView.mUploadMessage == null) {
      this.webView.mUploadMessage = uploadMsg;
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      this.webView.context.startActivityForResult(Intent.createChooser(intent, this.webView.context.getString(R.string.choose_file)), 1);
    }
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.title_tip).setMessage(message).setNegativeButton(R.string.title_action_close, new JsAlertNegativeListener(this));
    builder.setCancelable(true);
    builder.show();
    // The JsResult is cancelled right after the dialog is shown. The page's script therefore
    // resumes without waiting for the dialog to close, and returning true marks the alert as
    // handled here.
    result.cancel();
    return true;
  }
}
