/*
 * View button of a detail coupon row: passes the coupon's recordId to MyCouponActivity.viewCoupon
 * on the adapter's activity. The coupon is fixed when the row is bound.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

final class ViewCouponListener
  implements View.OnClickListener
{
  private CouponListAdapter adapter;
  private CouponItem coupon;

  ViewCouponListener(CouponListAdapter adapter, CouponItem coupon)
  {
    this.adapter = adapter;
    this.coupon = coupon;
  }

  public final void onClick(View v)
  {
    MyCouponActivity.viewCoupon(this.adapter.activity, this.coupon.recordId);
  }
}
