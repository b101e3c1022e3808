package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2398887.MyApplication;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopAroundDetailView;

/**
 * Asks the user to confirm before a download starts. The constructor ignores its argument.
 */
public final class AroundDetailDownloadListener implements DownloadListener {
    public AroundDetailDownloadListener(final WeShopAroundDetailView aroundDetailView) {
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        // The dialog is built on the activity in front. The confirm listener receives the url, and
        // the cancel listener does not.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.msg_download_attachement).setPositiveButton(R.string.title_action_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.title_action_cancel, new DownloadCancelListener(this)).show();
    }
}
