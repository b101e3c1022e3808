/*
 * Resets the comment input after a successful send by hiding the keyboard, emptying and restyling
 * the box and dropping focus. It then adds the returned comment to the list.
 */
package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentSendSuccessRunnable implements Runnable {
    private CommentSendTask sendTask;

    private CommentSubmitResult result;

    CommentSendSuccessRunnable(CommentSendTask sendTask, CommentSubmitResult result) {
        this.sendTask = sendTask;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getInputMethodManager(sendTask.commentListView).hideSoftInputFromWindow(WeShopCommentListView.getInput(sendTask.commentListView).getWindowToken(), 0);
        WeShopCommentListView.getInput(sendTask.commentListView).setText("");
        WeShopCommentListView.getInput(sendTask.commentListView).setBackgroundResource(R.drawable.ez_comment_input_bg);
        WeShopCommentListView.getInput(sendTask.commentListView).clearFocus();
        // Inserting at index 0 puts the new comment first, and the adapter refresh after it makes
        // the list show it.
        WeShopCommentListView.getComments(sendTask.commentListView).add(0, result.comment);
        WeShopCommentListView.getAdapter(sendTask.commentListView).notifyDataSetChanged();
    }
}
