/*
 * Loads the profile avatar into the avatar view. It requests an image dipToPx(70) pixels wide and
 * passes that same size as the width and height to the activity's image loader.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class UserAvatarLoader implements Runnable {
    private WeShopUserInfoView userInfoView;

    public UserAvatarLoader(WeShopUserInfoView weShopUserInfoView) {
        this.userInfoView = weShopUserInfoView;
    }

    @Override
    public final void run() {
        // The profile is read when this runs, so it must already be set by then.
        WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), ApiClient.getImageUrlByWidth(WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getProfile(this.userInfoView).avatarUrl, NetworkUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0f)), WeShopUserInfoView.getAvatarView(this.userInfoView), NetworkUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0f), NetworkUtil.dipToPx(WeShopUserInfoView.getActivity(this.userInfoView), 70.0f), null, 0);
    }
}
