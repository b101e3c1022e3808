/*
 * UI step posted by the paged coupon fetch when coupons exist; it leaves the redraw to the
 * activity's updateList.
 */
package unnamed;

import cn.zhui.client2398887.MyCouponActivity;

final class CouponShowListUiRunnable
  implements Runnable
{
  private CouponPageRunnable task;
  
  CouponShowListUiRunnable(CouponPageRunnable task)
  {
    this.task = task;
  }
  
  public final void run()
  {
    MyCouponActivity.updateList(this.task.activity);
  }
}
