/*
 * Holds a count and a remark, the remark starting empty, not null.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopOrderCartView;

public final class CartPromoInfo {

    public int count;
    String remark;

    public CartPromoInfo(WeShopOrderCartView cartView) {
        remark = "";
    }
}
