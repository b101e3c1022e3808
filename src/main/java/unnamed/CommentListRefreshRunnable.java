/*
 * Starts a comment load on the view by calling its startLoading, and holds nothing but the view
 * reference.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

public final class CommentListRefreshRunnable implements Runnable {
    private WeShopCommentListView commentListView;

    public CommentListRefreshRunnable(WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        WeShopCommentListView.startLoading(this.commentListView);
    }
}
