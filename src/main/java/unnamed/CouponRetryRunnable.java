package unnamed;

import cn.zhui.client2398887.MyCouponActivity;

/**
 * Retry action that reloads the coupon list.
 */
public final class CouponRetryRunnable
  implements Runnable
{
  private MyCouponActivity activity;
  
  public CouponRetryRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    MyCouponActivity.refresh(this.activity);
  }
}
