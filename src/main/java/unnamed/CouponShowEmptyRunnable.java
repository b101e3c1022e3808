/*
 * UI step posted by the first coupon load when no coupons came back. It hides the list view and
 * shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

final class CouponShowEmptyRunnable
  implements Runnable
{
  private CouponLoadRunnable task;
  
  CouponShowEmptyRunnable(CouponLoadRunnable task)
  {
    this.task = task;
  }
  
  public final void run()
  {
    MyCouponActivity.getListView(this.task.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.VISIBLE);
  }
}
