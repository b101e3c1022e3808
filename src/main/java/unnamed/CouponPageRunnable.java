/*
 * Background fetch of one page of 20 coupons, for the page the activity holds. It stores the
 * response, takes the current page and page count from its page info, and sets the list view's
 * lastPage flag. Page 1 replaces the coupons, while later pages are appended to a copy; any
 * moreCoupons are added after either. The list update or the empty view is then posted to the
 * handler, while a failed status or an exception posts nothing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import cn.zhui.client2398887.MyCouponActivity;

public final class CouponPageRunnable
  implements Runnable
{
  final MyCouponActivity activity;
  
  public CouponPageRunnable(MyCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public final void run()
  {
    try {
      Context context = MyCouponActivity.getContext(this.activity);
      // The page asked for is whatever the activity holds at this moment; the page info in the
      // reply then replaces it.
      String url = AppConfig.getBaseUrl(context, "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + MyCouponActivity.getCurrentPage(this.activity);
      url = url + "&PageSize=20";
      url = url + AppConfig.getCommonParams(context);
      CouponListResponse response = new CouponListResponse(HttpClient.request(context, url, 0, true, false));
      MyCouponActivity.setResponse(this.activity, response);
      if (MyCouponActivity.getResponse(this.activity).status.success) {
        if (MyCouponActivity.getResponse(this.activity).pageInfo != null) {
          MyCouponActivity.setCurrentPage(this.activity, MyCouponActivity.getResponse(this.activity).pageInfo.currentPage);
          MyCouponActivity.setPageCount(this.activity, MyCouponActivity.getResponse(this.activity).pageInfo.pageCount);
        }

        // Example: currentPage 3 with pageCount 3 sets lastPage to true, while 2 of 3 sets it to
        // false. A reply without page info compares the values already held.
        if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity.getPageCount(this.activity))
          MyCouponActivity.getListView(this.activity).lastPage = true;
        else {
          MyCouponActivity.getListView(this.activity).lastPage = false;
        }
        CouponListResponse pageResponse;
        // Page 1 swaps in the reply's list; any later page keeps the earlier rows and adds the new
        // ones after them.
        if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
        	pageResponse = MyCouponActivity.getResponse(this.activity);
            // A copy, because the shown list's adapter holds the old one until the UI step.
            MyCouponActivity.setCoupons(this.activity, new ArrayList<CouponItem>(MyCouponActivity.getCoupons(this.activity)));
            MyCouponActivity.getCoupons(this.activity).addAll(pageResponse.coupons);
        } else {
        	pageResponse = MyCouponActivity.getResponse(this.activity);
            MyCouponActivity.setCoupons(this.activity, pageResponse.coupons);
        } 
        if (MyCouponActivity.getResponse(this.activity).moreCoupons != null && MyCouponActivity.getResponse(this.activity).moreCoupons.size() > 0){
            MyCouponActivity.getCoupons(this.activity).addAll(MyCouponActivity.getResponse(this.activity).moreCoupons);
        }
        if (MyCouponActivity.getCoupons(this.activity) != null && MyCouponActivity.getCoupons(this.activity).size() > 0)
          MyCouponActivity.getHandler(this.activity).post(new CouponShowListUiRunnable(this));
        else
          MyCouponActivity.getHandler(this.activity).post(new CouponShowEmptyUiRunnable(this));
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
