/*
 * Caches a coupon choice row's title view for recycled CartSummaryAdapter rows.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2398887.view.WeShopOrderCartView;

public final class CartSummaryHolder {

    TextView titleView;

    CartSummaryHolder(WeShopOrderCartView cartView) {
    }
}
