/*
 * Accepts a coupon on the server. run builds a WsAcceptCoupon URL from the base URL, the coupon id
 * as logId and the common parameters, then reads the StatusInfo object of the reply. On success it
 * sends a what=1 message to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client2398887.MyCouponActivity;

public final class AcceptCouponTask
  implements Runnable
{
  private MyCouponActivity activity;
  private int couponId;

  public AcceptCouponTask(MyCouponActivity activity, int couponId)
  {
    this.activity = activity;
    this.couponId = couponId;
  }

  @Override
  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.getContext(this.activity);
      String url = AppConfig.getBaseUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + this.couponId + AppConfig.getCommonParams(context);
      StatusResult statusResult = new StatusResult(HttpClient.request(context, url, 0, true, false).getJsonObject("StatusInfo"));
      if (statusResult.success)
      {
        Message message = new Message();
        message.what = 1;
        MyCouponActivity.getHandler(this.activity).sendMessage(message);
      }
    }
    catch (Exception e)
    {
      // On any failure nothing is sent, so the screen is not told and stays as it was.
      e.printStackTrace();
    }
  }
}
