/*
 * Holds the views of one coupon_plain_item row for CouponListAdapter. The adapter puts the coupon
 * condition in expireText and the validity period in usageText.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.MyCouponActivity;

public final class CouponViewHolder
{
    /**
     * 图标
     */
    ImageView icon;
    TextView title;
    TextView subtitle;
    /**
     * 截止日期
     */
    TextView expireText;

    /**
     * 使用
     */
    TextView usageText;

    CouponViewHolder(MyCouponActivity myCouponActivity)
    {
    }
}
