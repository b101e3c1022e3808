/*
 * Web view download handler that does not download at once. It asks for confirmation in a dialog
 * on the current activity, and hands the URL to the OK button's listener, while Cancel gets its
 * own listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
  public DownloadStartListener(InnerWebView webView) {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)  {
    (new AlertDialog.Builder(MyApplication.currentActivity)).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.download_confirm).setPositiveButton(R.string.title_action_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.title_action_cancel, new DownloadCancelListener(this)).show();
  }
}
