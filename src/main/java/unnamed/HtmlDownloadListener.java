/*
 * Catches downloads that the HTML-mode page starts, and lets nothing happen until the user chooses
 * OK or Cancel in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2398887.R;

/**
 * A download from the page: asks first, and OK hands it to the browser.
 */
final class HtmlDownloadListener implements DownloadListener {
    private final HtmlModeLoader owner;

    HtmlDownloadListener(HtmlModeLoader owner) {
        this.owner = owner;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long length) {
        // The dialog opens on the host activity, reached through the loader. Only the URL goes to
        // the confirm listener; the user agent, type and length are dropped.
        new AlertDialog.Builder(owner.host.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.download_confirm)
                .setPositiveButton(R.string.title_action_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.title_action_cancel, new DownloadCancelListener(this)).show();
    }
}
