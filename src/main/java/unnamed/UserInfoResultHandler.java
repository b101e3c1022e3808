/*
 * Handles results from screens the user page started with request code 60234. It finishes the page
 * on result 10099 when isFromUserInfo is set. Based on the last launched action type, it then
 * reloads the order counts or fetches the user info again.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class UserInfoResultHandler implements ActivityResultCallback {
    final WeShopUserInfoView userInfoView;

    public UserInfoResultHandler(WeShopUserInfoView weShopUserInfoView) {
        this.userInfoView = weShopUserInfoView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 60234) {
            return;
        }
        if (resultCode == 10099 && data != null && data.getBooleanExtra("isFromUserInfo", false)) {
            WeShopUserInfoView.getActivity(this.userInfoView).finish();
        }
        // These checks run even after finish has been requested above.
        if (WeShopUserInfoView.getActionType(this.userInfoView) == ActionLauncher.MY_ORDERS) {
            WeShopUserInfoView.reloadOrderCounts(this.userInfoView);
        }
        if (WeShopUserInfoView.getActionType(this.userInfoView) == ActionLauncher.USER_HOME) {
            new Thread(new UserInfoFetchTask(this)).start();
        }
    }
}
