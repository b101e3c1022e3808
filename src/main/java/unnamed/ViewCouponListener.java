package unnamed;

import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

/**
 * Click handler for a coupon's view button; it passes the coupon's recordId to the activity.
 */
final class ViewCouponListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem coupon;

  ViewCouponListener(CouponListAdapter paramCouponListAdapter, CouponItem paramCouponItem)
  {
    this.adapter = paramCouponListAdapter;
    this.coupon = paramCouponItem;
  }

  public final void onClick(View paramView)
  {
    MyCouponActivity.viewCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
