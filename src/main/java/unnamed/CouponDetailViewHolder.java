/*
 * Caches the views of one coupon_detail_item row, so CouponListAdapter looks them up once per
 * inflated row and reuses them through the row's tag. Detail rows with working listeners and
 * expired rows share this holder.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.MyCouponActivity;

/**
 * 带使用和查看按钮
 */
public final class CouponDetailViewHolder
{
    ImageView icon;
    TextView title;
    TextView subtitle;
    /**
     * 优惠卡金额
     */
    TextView amountText;
    /**
     * 优惠券备注
     */
    TextView noteText;
    /**
     * 截至日期
     */
    TextView expireLabel;
    /**
     * 使用按钮
     */
    TextView useButton;

    /**
     * 查看按钮
     */
    TextView viewButton;

    CouponDetailViewHolder(MyCouponActivity myCouponActivity)
    {
    }
}
