/*
 * UI step posted by the paged coupon fetch when the coupon list ends up null or empty. It hides
 * the list view and shows the empty view instead.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

final class CouponShowEmptyUiRunnable
  implements Runnable
{
  private CouponPageRunnable task;
  
  CouponShowEmptyUiRunnable(CouponPageRunnable task)
  {
    this.task = task;
  }
  
  public final void run()
  {
    MyCouponActivity.getListView(this.task.activity).setVisibility(View.GONE);
    MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.VISIBLE);
  }
}
