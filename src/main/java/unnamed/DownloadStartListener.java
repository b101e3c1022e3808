package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.view.InnerWebView;

/**
 * Asks for confirmation before any download; only the URL is passed on to the confirm listener.
 */
public final class DownloadStartListener implements DownloadListener {
  public DownloadStartListener(InnerWebView webView) {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)  {
    (new AlertDialog.Builder(MyApplication.currentActivity)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
  }
}
