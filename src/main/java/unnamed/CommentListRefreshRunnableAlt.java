package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

/**
 * Same as CommentListRefreshRunnable. It starts the comment list loading when run.
 */
public final class CommentListRefreshRunnableAlt implements Runnable {
    private WeShopCommentListView commentListView;

    public CommentListRefreshRunnableAlt(WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        WeShopCommentListView.startLoading(this.commentListView);
    }
}
