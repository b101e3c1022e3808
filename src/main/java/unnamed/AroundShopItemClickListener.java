/*
 * Opens the tapped shop's detail. It builds an action of type 281, takes the shop at the tapped
 * position from the view's shop list, and runs AroundShopDetailTask with the activity, that
 * action, 1 and the shop id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2398887.view.WeShopAroundView;

public final class AroundShopItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public AroundShopItemClickListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        ActionItem action = new ActionItem();

        action.actionType = 281;

        ShopItem shopInfo = WeShopAroundView.getShops(this.aroundView).get(position);
        new AroundShopDetailTask(WeShopAroundView.getActivity(this.aroundView), action, 1, shopInfo.id, null, null, null).execute();
    }
}
