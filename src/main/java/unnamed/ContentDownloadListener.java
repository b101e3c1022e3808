package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.view.ContentShowView;

/**
 * Asks the user to confirm before a web page download starts.
 */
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
    // The dialog is built on the current activity, not on the view's context.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(this.view.context.getString(2131165373)).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
