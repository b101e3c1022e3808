/*
 * Caches a cart row's seven text views, two image views and top and bottom layouts; the
 * constructor ignores its cart-view argument and sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.view.WeShopCartView;

public final class CartItemHolder {
    TextView countView, originalPriceView, timeView, titleView, priceView, ratingView, summaryView;
    ImageView iconView, logoView;
    LinearLayout topLayout, bottomLayout;

    CartItemHolder(final WeShopCartView cartView) {
    }
}
