/*
 * Connects the HTML screen's WebView to the system file pickers and to native dialogs. Each
 * openFileChooser overload stores the WebView's ValueCallback in HtmlModeActivity and starts a
 * GET_CONTENT chooser for a result with request code 1. JavaScript alerts are shown as native
 * dialogs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.HtmlModeActivity;
import cn.zhui.client2398887.MyWebChromeClient;

final class HtmlWebChromeClient extends MyWebChromeClient
{
  private HtmlModeLoader owner;

  HtmlWebChromeClient(HtmlModeLoader htmlModeLoader, WebChromeClient webChromeClient)
  {
    super(webChromeClient);
    this.owner = htmlModeLoader;
  }

  @Override
  public final void openFileChooser(ValueCallback callback)
  {
    // Only this one-argument form checks for a stored callback; while one is stored, the call is
    // ignored and no chooser opens.
    if (HtmlModeActivity.getUploadCallback(this.owner.host.activity) == null)
    {
      HtmlModeActivity.setUploadCallback(this.owner.host.activity, callback);
      Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.setType("*/*");
      this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_file)), 1);
    }
  }

  @Override
  public final void openFileChooser(ValueCallback callback, String acceptType)
  {
    // acceptType is not read, and this overload always asks for images.
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, callback);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_picture)), 1);
  }

  @Override
  public final void openFileChooser(ValueCallback callback, String acceptType, String capture)
  {
    // Neither acceptType nor capture is read here; the request matches the two-argument form.
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, callback);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.choose_picture)), 1);
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.title_tip).setMessage(message).setNegativeButton(R.string.title_action_close, new JsAlertClickListener(this));
    // The dialog is not cancelable, so it closes only through its close button.
    builder.setCancelable(false);
    builder.show();
    // The JsResult is cancelled at once instead of after the dialog, so page script continues
    // while the dialog is still shown. Returning true tells the WebView that the alert was handled
    // here.
    result.cancel();
    return true;
  }
}
