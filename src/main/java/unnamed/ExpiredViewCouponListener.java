/*
 * View button of an expired detail row: passes the coupon's recordId to
 * MyCouponActivity.viewCoupon on the adapter's activity. The coupon is fixed when the row is
 * bound.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

final class ExpiredViewCouponListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem coupon;

  ExpiredViewCouponListener(CouponListAdapter adapter, CouponItem coupon)
  {
    this.adapter = adapter;
    this.coupon = coupon;
  }

  public final void onClick(View v)
  {
    MyCouponActivity.viewCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
