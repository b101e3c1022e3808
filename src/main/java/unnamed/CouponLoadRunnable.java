/*
 * Background load of the user's coupon list (query ft=-2) that stores the coupons on the activity
 * and posts either the list step or the empty step to its handler. A failed status posts nothing,
 * and exceptions are only printed, so in both cases the screen is left as it was.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client2398887.MyCouponActivity;

public final class CouponLoadRunnable
  implements Runnable
{
  final MyCouponActivity activity;
  
  public CouponLoadRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    try {
      Context context = MyCouponActivity.getContext(this.activity);
      String url = AppConfig.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2";
      url = url + AppConfig.getCommonParams(context);
      CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
      if (response.status.success) {
        MyCouponActivity.setCoupons(this.activity, response.coupons);
        // The null check is needed because response.coupons is stored without a check; a null list
        // and an empty list both lead to the empty view.
        if ((MyCouponActivity.getCoupons(this.activity) != null) && (MyCouponActivity.getCoupons(this.activity).size() > 0))
          MyCouponActivity.getHandler(this.activity).post(new CouponShowListRunnable(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyRunnable(this));
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
