/*
 * UI step posted by the first coupon load when coupons exist. It shows the list, hides the empty
 * view and sets a new CouponListAdapter over the activity's current coupon list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

final class CouponShowListRunnable
  implements Runnable
{
  private CouponLoadRunnable task;
  
  CouponShowListRunnable(CouponLoadRunnable task)
  {
    this.task = task;
  }
  
  public final void run()
  {
    MyCouponActivity.getListView(this.task.activity).setVisibility(View.VISIBLE);
    MyCouponActivity.getEmptyView(this.task.activity).setVisibility(View.GONE);
    MyCouponActivity.getListView(this.task.activity).setAdapter(new CouponListAdapter(this.task.activity, MyCouponActivity.getContext(this.task.activity), MyCouponActivity.getCoupons(this.task.activity)));
  }
}
