/*
 * Opens the recommended shop item by launching the action of the first goods entry in its goods
 * group.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopUserInfoView;

public final class RecommendItemClickListener implements View.OnClickListener {
    private ShopItem item;
    private WeShopUserInfoView userInfoView;

    public RecommendItemClickListener(WeShopUserInfoView weShopUserInfoView, ShopItem shopItem) {
        this.userInfoView = weShopUserInfoView;
        this.item = shopItem;
    }

    @Override
    public final void onClick(View v) {
        // get(0) needs a non-empty goods list; an empty list throws when the item is clicked.
        ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.item.goodsGroup.goods.get(0).action, null);
    }
}
