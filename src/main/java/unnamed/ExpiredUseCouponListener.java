/*
 * Use button of an expired detail row: passes the coupon's recordId to MyCouponActivity.useCoupon
 * on the adapter's activity. The coupon is fixed when the row is bound.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

final class ExpiredUseCouponListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem coupon;

  ExpiredUseCouponListener(CouponListAdapter adapter, CouponItem coupon)
  {
    this.adapter = adapter;
    this.coupon = coupon;
  }

  public final void onClick(View v)
  {
    MyCouponActivity.useCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
