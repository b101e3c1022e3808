/*
 * Runnable that calls the coupon activity's refresh step for the activity it was built with.
 */
package unnamed;

import cn.zhui.client2398887.MyCouponActivity;

public final class CouponRefreshRunnable
  implements Runnable
{
  private MyCouponActivity activity;
  
  public CouponRefreshRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    MyCouponActivity.refresh(this.activity);
  }
}
