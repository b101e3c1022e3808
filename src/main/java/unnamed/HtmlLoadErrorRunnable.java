/*
 * Turns a failed load of the detail view into an alert whose text is the exception's message.
 * Retry calls the view's loadDetail again with the same activity, and Close finishes that
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeiboDetailPageView;

/**
 * The post could not be loaded: Retry loads it again, Close leaves.
 */
final class HtmlLoadErrorRunnable implements Runnable {
    private HtmlLoadRunnable runnable;
    private Exception error;

    HtmlLoadErrorRunnable(HtmlLoadRunnable runnable, Exception error) {
        this.runnable = runnable;
        this.error = error;
    }

    public final void run() {
        // The view is read once from the failed runnable, and both buttons use it.
        final WeiboDetailPageView view = runnable.view;
        new AlertDialog.Builder(WeiboDetailPageView.getActivity(view)).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry starts a new load through the view instead of rerunning the failed
                        // runnable.
                        WeiboDetailPageView.loadDetail(view, WeiboDetailPageView.getActivity(view));
                    }
                }).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Close ends the whole activity, not just the dialog.
                        WeiboDetailPageView.getActivity(view).finish();
                    }
                }).show();
    }
}
