/*
 * Posted to the coupon screen's handler when a draw request comes back unsuccessful. It closes the
 * progress dialog and shows the server's status message as a short toast, leaving the coupon list
 * as it was.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.MyCouponActivity;

final class CouponDrawFailRunnable
  implements Runnable
{
  private CouponDrawRunnable parent;
  private CouponDrawResponse response;
  
  CouponDrawFailRunnable(CouponDrawRunnable parent, CouponDrawResponse response)
  {
    this.parent = parent;
    this.response = response;
  }
  
  public final void run()
  {
    MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
    Toast.makeText(MyCouponActivity.getContext(this.parent.activity), this.response.status.message, Toast.LENGTH_SHORT).show();
  }
}
