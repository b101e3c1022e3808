/*
 * Sends the typed comment in the background. It reads the shop and target ids from the action
 * params and clears the reply ids when the reply prefix is gone. It then submits through ApiClient
 * and posts a success or failure runnable to the view's handler.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

public final class CommentSendTask implements Runnable {
    final WeShopCommentListView commentListView;

    public CommentSendTask(WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        try {
            // The params need at least three "&" pieces, with "key=number" in the second and
            // third, and the first piece is ignored. For example, "a&shop=12&target=34" gives shop
            // 12 and target 34.
            String[] params = WeShopCommentListView.getAction(this.commentListView).actionParam.split("&");
            String[] shopIdPair = params[1].split("=");
            long shopId = Long.parseLong(shopIdPair[1]);
            String[] targetIdPair = params[2].split("=");
            long targetId = Long.parseLong(targetIdPair[1]);

            // Drop the reply target when its prefix is no longer in the input
            if (WeShopCommentListView.getReplyPrefix(commentListView) == null || (WeShopCommentListView.getInput(commentListView).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(commentListView)) == -1)) {
                WeShopCommentListView.setReplyId(commentListView, 0L);
                WeShopCommentListView.setReplyUserId(commentListView, 0L);
            }

            CommentSubmitResult result = ApiClient.submitComment(WeShopCommentListView.getActivity(commentListView), shopId, WeShopCommentListView.getInput(commentListView).getText().toString(), WeShopCommentListView.getReplyId(commentListView), WeShopCommentListView.getReplyUserId(commentListView), targetId, "", "");

            if (result.status.success) {
                WeShopCommentListView.getHandler(this.commentListView).post(new CommentSendSuccessRunnable(this, result));
            } else {
                WeShopCommentListView.getHandler(this.commentListView).post(new CommentSendFailRunnable(this, result));
            }
        } catch (Exception e) {
            // Malformed params or a throwing call end here with only a stack trace, and nothing is
            // posted to the UI.
            e.printStackTrace();
        }
    }
}
