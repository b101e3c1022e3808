/*
 * Fetches user info on a worker thread; when the status succeeds, it posts the result to the
 * view's Handler for UserInfoUpdater. A failed status or an exception changes nothing on screen.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopUserInfoView;

final class UserInfoFetchTask implements Runnable {
    /**
     * Kept so that UserInfoUpdater can reach the view through it.
     */
    final UserInfoResultHandler handler;

    UserInfoFetchTask(UserInfoResultHandler userInfoResultHandler) {
        this.handler = userInfoResultHandler;
    }

    @Override
    public final void run() {
        try {
            UserInfoResult result = ApiClient.getUserInfo(WeShopUserInfoView.getActivity(this.handler.userInfoView));
            if (result.status.success) {
                WeShopUserInfoView.getHandler(this.handler.userInfoView).post(new UserInfoUpdater(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
