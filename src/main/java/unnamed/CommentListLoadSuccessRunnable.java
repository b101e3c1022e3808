/*
 * Finishes a successful comment load on the UI thread. It closes the progress dialog, sets the
 * toggle image to on or off from the view's self-only flag, and refreshes the adapter.
 */
package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentListLoadSuccessRunnable implements Runnable {
    private CommentListLoadTask loadTask;

    CommentListLoadSuccessRunnable(CommentListLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.loadTask.commentListView).dismiss();

        // The flag was already flipped by the load task. That task posts this after the runnable
        // that rebuilds the list on the same handler, so the refresh sees the new comments.
        if (WeShopCommentListView.isSelfOnly(this.loadTask.commentListView))
            WeShopCommentListView.getSelfToggle(this.loadTask.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.loadTask.commentListView).getResources().getDrawable(R.drawable.message_center_toggle_on));
        else
            WeShopCommentListView.getSelfToggle(this.loadTask.commentListView).setImageDrawable(WeShopCommentListView.getActivity(this.loadTask.commentListView).getResources().getDrawable(R.drawable.message_center_toggle_off));

        WeShopCommentListView.getAdapter(this.loadTask.commentListView).notifyDataSetChanged();
    }
}
