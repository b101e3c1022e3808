/*
 * Keeps the download address and on OK opens it with an ACTION_VIEW intent, started from the
 * application's current activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2398887.MyApplication;

/**
 * OK on a download question: the browser takes the download.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private String url;

    public DownloadConfirmListener(Object owner, String url) {
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // If no app can view the address, startActivity throws ActivityNotFoundException.
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
