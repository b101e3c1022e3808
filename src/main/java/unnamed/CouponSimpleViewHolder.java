/*
 * Holds the icon, title and validity views of one coupon_simple_item row, stored as that row's
 * tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.MyCouponActivity;

public final class CouponSimpleViewHolder {
    ImageView icon;
    TextView title;
    TextView detail;

    CouponSimpleViewHolder(MyCouponActivity myCouponActivity) {
    }
}
