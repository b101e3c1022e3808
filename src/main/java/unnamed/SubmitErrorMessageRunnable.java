/*
 * Shows the StatusInfo message of a failed order-finish request in the evaluation page's message
 * dialog; SubmitRunnable posts it to the UI handler, and it reaches the page through
 * host.host.view.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopEvaluationView;

final class SubmitErrorMessageRunnable implements Runnable {
    private SubmitRunnable host;
    private StatusResult result;

    /**
     * 构造函数
     *
     * @param host   商品评论提交执行类
     * @param result 服务端返回的状态信息
     */
    SubmitErrorMessageRunnable(SubmitRunnable host, StatusResult result) {
        this.host = host;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessageDialog(host.host.view, WeShopEvaluationView.getActivity(host.host.view),
                result.message);
    }
}
