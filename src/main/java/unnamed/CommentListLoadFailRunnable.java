/*
 * Closes the comment list's progress dialog. CommentListLoadTask posts it to the UI handler when a
 * load fails or throws.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentListLoadFailRunnable implements Runnable {
    private CommentListLoadTask loadTask;

    CommentListLoadFailRunnable(CommentListLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.loadTask.commentListView).dismiss();
    }
}
