package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * Posts the goods page's typed comment (a reply when it starts with the reply's "@name:"), then
 * shows it at the top of the preview, or the server's message.
 */
final class CommentPostRunnable implements Runnable {
    final ItemActionHandler handler;

    CommentPostRunnable(ItemActionHandler handler) {
        this.handler = handler;
    }

    public void run() {
        WeShopDetailPageView view = handler.view;
        try {
            String text = WeShopDetailPageView.getCommentText(view);
            // A reply needs a non-empty prefix, because every text starts with "". For example,
            // prefix "@x:" and text "@x: hi" make a reply.
            boolean reply = !WeShopDetailPageView.getReplyPrefix(view).equals("") && text.startsWith(WeShopDetailPageView.getReplyPrefix(view));
            // Outside a reply the comment and author ids go out as "".
            CommentSubmitResult result = ApiClient.submitComment(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getActionItem(view).actionParam,
                    text, reply ? WeShopDetailPageView.getReplyCommentId(view) : "", reply ? WeShopDetailPageView.getReplyAuthorId(view) : "");
            // The outcome is posted to the view's handler because both tasks touch views.
            WeShopDetailPageView.getHandler(view).post(result.status.success ? new CommentPostDoneTask(this, result) : new CommentPostFailTask(this, result));
        } catch (Exception e) {
            // A thrown request is only logged and nothing is shown.
            e.printStackTrace();
        }
    }
}
