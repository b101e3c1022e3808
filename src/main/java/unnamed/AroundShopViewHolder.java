/*
 * Caches one shop row's avatar and four text views for AroundShopAdapter; the constructor keeps
 * nothing from its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client2398887.component.RoundImageView;
import cn.zhui.client2398887.view.WeShopAroundView;

public final class AroundShopViewHolder {
    TextView discountView, hoursView, addressView, distanceView;
    RoundImageView avatarView;

    public AroundShopViewHolder(final WeShopAroundView aroundView) {
    }
}
