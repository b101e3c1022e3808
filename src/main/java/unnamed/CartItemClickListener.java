/*
 * On a click, opens the cart view's group chooser for the item's groupId with that group's spec
 * and coupon lists, read from the maps at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopOrderCartView;

import java.util.List;

final class CartItemClickListener  implements android.view.View.OnClickListener {

    private CartItem item;
    private CartItemAdapter adapter;

    CartItemClickListener(CartItemAdapter adapter, CartItem item) {
    	this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        WeShopOrderCartView.showGroupChooser(adapter.cartView, item.groupId, (List)adapter.cartView.specMap.get(item.groupId), adapter.cartView.couponMap.get(item.groupId));
    }
}
