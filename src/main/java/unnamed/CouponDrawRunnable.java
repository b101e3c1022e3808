/*
 * Background job that asks the server to draw a coupon by its key. It then posts one of three UI
 * steps to the activity's handler: the success step, the failure step carrying the server's
 * response, or a load-error toast when any exception is thrown. The activity's progress dialog is
 * dismissed on every one of these three paths.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import cn.zhui.client2398887.MyCouponActivity;
import cn.zhui.client2398887.R;

public final class CouponDrawRunnable
  implements Runnable
{
  private String couponKey;
  final MyCouponActivity activity;
  
  public CouponDrawRunnable(MyCouponActivity activity, String couponKey)
  {
    this.activity = activity;
    this.couponKey = couponKey;
  }
  
  public final void run()
  {
    try {
     Context context = MyCouponActivity.getContext(this.activity);
      // The key is URI-encoded, so spaces or an & in a typed code stay inside the key parameter;
      // the common parameters are appended after it.
      String url = AppConfig.getBaseUrl(context, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + Uri.encode(this.couponKey);
      url = url + AppConfig.getCommonParams(context);
      CouponDrawResponse response = new CouponDrawResponse(HttpClient.request(context, url, 0, true, false));
      if (response.status.success)
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawSuccessRunnable(this, response));
      else
        MyCouponActivity.getHandler(this.activity).post(new CouponDrawFailRunnable(this, response));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any exception from building the URL, making the request or parsing the reply ends here, so
      // the user still gets the dialog closed and an error toast.
      MyCouponActivity.getHandler(this.activity).post(new Runnable() {
        public void run() {
          MyCouponActivity.getProgressDialog(activity).dismiss();
          Toast.makeText(activity, R.string.load_error, Toast.LENGTH_SHORT).show();
        }
      });
    }
  }
}
