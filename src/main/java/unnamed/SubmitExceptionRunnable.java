/*
 * Shows the message of an exception thrown during submission in the evaluation page's dialog,
 * running on the UI thread once SubmitRunnable posts it.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopEvaluationView;

final class SubmitExceptionRunnable implements Runnable {
    private SubmitRunnable host;
    private Exception exception;

    SubmitExceptionRunnable(SubmitRunnable host, Exception exception) {
        this.host = host;
        this.exception = exception;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessageDialog(host.host.view, WeShopEvaluationView.getActivity(host.host.view),
                exception.getMessage());
    }
}
