/*
 * Loads the order counts on a worker thread. On success it posts them through the view's Handler
 * to OrderCountUpdater; otherwise it shows the server's error message.
 */
package unnamed;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class OrderCountTask implements Runnable {
    final WeShopUserInfoView userInfoView;

    public OrderCountTask(WeShopUserInfoView weShopUserInfoView) {
        this.userInfoView = weShopUserInfoView;
    }

    @Override
    public final void run() {
        try {
            BaseActivity baseActivity = WeShopUserInfoView.getActivity(this.userInfoView);
            // The URL is the base URL plus the order-number path, the configured extension and the
            // common query parameters; OrderCountResult parses the response.
            OrderCountResult orderCountResult = new OrderCountResult(HttpClient.request(baseActivity, (AppConfig.getBaseUrl(baseActivity, "") + "/weshop/order/wsordernumber." + AppConfig.extension + "?" + AppConfig.getCommonParams(baseActivity)), 0, true, false));
            if (orderCountResult.status.success) {
                WeShopUserInfoView.getHandler(this.userInfoView).post(new OrderCountUpdater(this, orderCountResult));
            } else {
                WeShopUserInfoView.showError(this.userInfoView, WeShopUserInfoView.getActivity(this.userInfoView), orderCountResult.status.message);
            }
        } catch (Exception e) {
            // Network or parse errors are only logged, so the loading view stays as it is.
            e.printStackTrace();
        }
    }
}
