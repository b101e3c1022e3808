/*
 * Runs on the handler after a successful draw. It dismisses the progress dialog first, then passes
 * the response's data to the activity's onCouponDrawn step.
 */
package unnamed;

import cn.zhui.client2398887.MyCouponActivity;

final class CouponDrawSuccessRunnable
  implements Runnable
{
  private CouponDrawRunnable parent;
  private CouponDrawResponse response;
  
  CouponDrawSuccessRunnable(CouponDrawRunnable parent, CouponDrawResponse response)
  {
    this.parent = parent;
    this.response = response;
  }
  
  public final void run()
  {
    MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
    MyCouponActivity.onCouponDrawn(this.parent.activity, this.response.data);
  }
}
