/*
 * Launches the action type given at construction. It first records that type on the view, which
 * lets UserInfoResultHandler decide what to reload when the launched screen returns.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class UserInfoEntryClickListener implements View.OnClickListener {
    private int actionType;
    private WeShopUserInfoView userInfoView;

    public UserInfoEntryClickListener(WeShopUserInfoView weShopUserInfoView, int actionType) {
        this.userInfoView = weShopUserInfoView;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = this.actionType;
        WeShopUserInfoView.setActionType(this.userInfoView, this.actionType);
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), action, null);
    }
}
