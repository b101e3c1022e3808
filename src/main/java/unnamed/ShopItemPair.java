/*
 * Holds the left and right items of one shop home row; second may be null.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopShopHomeView;

public final class ShopItemPair {
    public ListItemData first;
    public ListItemData second;

    public ShopItemPair(WeShopShopHomeView weShopShopHomeView) {
    }
}
