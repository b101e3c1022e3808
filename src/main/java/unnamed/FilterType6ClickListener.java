/*
 * Opens the order list with the parameter FilterType=6 by running a MyOrderTask.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class FilterType6ClickListener implements View.OnClickListener {
    private WeShopUserInfoView userInfoView;

    public FilterType6ClickListener(WeShopUserInfoView weShopUserInfoView) {
        this.userInfoView = weShopUserInfoView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem item = new ActionItem();
        item.actionType = ActionLauncher.MY_ORDERS;
        // Recording MY_ORDERS on the view lets UserInfoResultHandler reload the order counts when
        // the opened screen returns.
        WeShopUserInfoView.setActionType(this.userInfoView, ActionLauncher.MY_ORDERS);
        item.actionParam = "FilterType=6";
        new MyOrderTask(WeShopUserInfoView.getActivity(this.userInfoView), item, 1, null, null, null).execute();
    }
}
