/*
 * Turns a what=1 message into a call to the activity's reloadCoupons, on the looper of the thread
 * that created the handler; any other code only reaches the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2398887.MyCouponActivity;

public final class CouponResultHandler extends Handler
{
  private MyCouponActivity activity;

  public CouponResultHandler(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    if (message.what == 1)
      MyCouponActivity.reloadCoupons(this.activity);
    super.handleMessage(message);
  }
}
