/*
 * Closes the evaluation page after a direct comment submission succeeds: shows a sent toast, sets
 * result code 222, unlike the 60235 of the order-finish path, and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopEvaluationView;

final class SubmitSuccessRunnable implements Runnable {
    private SubmitRunnable host;

    SubmitSuccessRunnable(SubmitRunnable host) {
        this.host = host;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(host.host.view), R.string.keyboard_send_success_label, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(host.host.view).setResult(222);
        WeShopEvaluationView.getActivity(host.host.view).finish();
    }
}
