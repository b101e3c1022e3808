/*
 * Shows the server's status message from a failed comment submission. CommentSendTask posts it to
 * the view's handler so the message is shown on that handler's thread.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentSendFailRunnable implements Runnable {
    private CommentSendTask sendTask;

    private CommentSubmitResult result;

    CommentSendFailRunnable(CommentSendTask sendTask, CommentSubmitResult result) {
        this.sendTask = sendTask;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(sendTask.commentListView, WeShopCommentListView.getActivity(sendTask.commentListView), result.status.message);
    }
}
