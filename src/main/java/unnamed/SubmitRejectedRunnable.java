/*
 * Shows the server's status message in the evaluation page's dialog when a direct comment
 * submission comes back unsuccessful; SubmitRunnable posts it to the UI handler.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopEvaluationView;

final class SubmitRejectedRunnable implements Runnable {
    private CommentSubmitResult result;
    private SubmitRunnable host;

    SubmitRejectedRunnable(SubmitRunnable host, CommentSubmitResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessageDialog(host.host.view, WeShopEvaluationView.getActivity(host.host.view),
                result.status.message);
    }
}
