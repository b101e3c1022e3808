/*
 * Closes the evaluation page after the order-finish request succeeds: shows a done toast, sets
 * result code 60235, which differs from the 222 that the direct-submit path sets, and finishes the
 * activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopEvaluationView;

final class SubmitFinishRunnable implements Runnable {
    private SubmitRunnable host;

    SubmitFinishRunnable(SubmitRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(host.host.view), R.string.evaluation_done, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(host.host.view).setResult(60235);
        WeShopEvaluationView.getActivity(host.host.view).finish();
    }
}
