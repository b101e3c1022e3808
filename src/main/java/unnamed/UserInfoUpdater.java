/*
 * Applies a fetched UserInfoResult on the Handler's thread. It stores the recommend data on the
 * view, and shows the recommend layout with its item only when both the recommend and its item are
 * present.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopUserInfoView;

final class UserInfoUpdater implements Runnable {
    private UserInfoFetchTask task;
    private UserInfoResult result;

    UserInfoUpdater(UserInfoFetchTask userInfoFetchTask, UserInfoResult userInfoResult) {
        this.task = userInfoFetchTask;
        this.result = userInfoResult;
    }

    @Override
    public final void run() {
        // Stored even when null, so an earlier recommend is cleared before the check below.
        WeShopUserInfoView.setRecommend(this.task.handler.userInfoView, this.result.recommend);
        if (WeShopUserInfoView.getRecommend(this.task.handler.userInfoView) == null || WeShopUserInfoView.getRecommend(this.task.handler.userInfoView).item == null) {
            WeShopUserInfoView.getRecommendLayout(this.task.handler.userInfoView).setVisibility(View.GONE);
            return;
        }
        WeShopUserInfoView.getRecommendLayout(this.task.handler.userInfoView).setVisibility(View.VISIBLE);
        // The item's own title is passed as the second argument.
        this.task.handler.userInfoView.showShopItem(WeShopUserInfoView.getRecommend(this.task.handler.userInfoView).item, WeShopUserInfoView.getRecommend(this.task.handler.userInfoView).item.title);
    }
}
