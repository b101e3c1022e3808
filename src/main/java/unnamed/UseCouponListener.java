/*
 * Use button of a detail coupon row: passes the coupon's recordId to MyCouponActivity.useCoupon on
 * the adapter's activity. The coupon is fixed when the row is bound.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

final class UseCouponListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem coupon;

  UseCouponListener(CouponListAdapter adapter, CouponItem coupon)
  {
    this.adapter = adapter;
    this.coupon = coupon;
  }

  public final void onClick(View v)
  {
    MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
