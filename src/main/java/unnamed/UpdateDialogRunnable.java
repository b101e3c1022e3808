/*
 * Runs on the UI thread with the text and address that the update check found. It shows an alert
 * with the info title and the content as its message. Download opens the address and Cancel only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2398887.OptionListActivity;
import cn.zhui.client2398887.R;

/**
 * A newer version: its dialog, whose Download hands the address to the browser.
 */
final class UpdateDialogRunnable implements Runnable {
    private UpdateCheckRunnable runnable;
    private String content;
    private String url;

    UpdateDialogRunnable(UpdateCheckRunnable runnable, String content, String url) {
        this.runnable = runnable;
        this.content = content;
        this.url = url;
    }

    public final void run() {
        // Reached through the check runnable, its option listener and that listener's owning
        // adapter. Final, so the button's listener can use it.
        final OptionListActivity activity = runnable.optionListener.owner.activity;
        new AlertDialog.Builder(activity).setIcon(R.drawable.alert).setTitle(R.string.v_info).setMessage(content)
                .setPositiveButton(R.string.v_download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW on the parsed address lets the system choose the app that
                        // opens it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }).setNegativeButton(R.string.title_action_cancel, null).show();
    }
}
