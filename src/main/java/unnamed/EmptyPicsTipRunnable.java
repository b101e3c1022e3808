/*
 * Shows the default error label in the evaluation page's message dialog; PicPickClickListener
 * posts it to the UI handler when the page has no cover entries, and it reaches the page through
 * that listener's view field.
 */
package unnamed;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopEvaluationView;

/**
 * 照片信息为空时的提示
 */

final class EmptyPicsTipRunnable implements Runnable {
    private PicPickClickListener host;

    EmptyPicsTipRunnable(PicPickClickListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessageDialog(this.host.view, WeShopEvaluationView.getActivity(this.host.view),
                WeShopEvaluationView.getActivity(this.host.view).getString(R.string.default_error_label));
    }
}
