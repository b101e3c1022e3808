/*
 * Intercepts downloads started from the module page's web view and asks the user about them in a
 * dialog on the current activity. The OK button hands the download URL to DownloadConfirmListener,
 * and Cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener {
    public ModuleDownloadListener(ModulePageView modulePage) {
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        (new AlertDialog.Builder(MyApplication.currentActivity)).setIcon(R.drawable.ic_launcher).setTitle(R.string.app_name).setMessage(R.string.message_use_browser_download).setPositiveButton(R.string.ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
