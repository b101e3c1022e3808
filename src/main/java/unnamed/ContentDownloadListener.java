/*
 * Turns each WebView download request into a confirmation dialog instead of starting at once. The
 * URL is handed to DownloadConfirmListener for the OK button, and DownloadCancelListener handles
 * cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.view.ContentShowView;

public final class ContentDownloadListener
  implements DownloadListener
{
  private ContentShowView view;

  public ContentDownloadListener(ContentShowView view)
  {
    this.view = view;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    // The dialog is built on MyApplication.currentActivity, while its message text is read through
    // the view's context.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(this.view.context.getString(R.string.download_confirm)).setPositiveButton(R.string.title_action_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.title_action_cancel, new DownloadCancelListener(this)).show();
  }
}
