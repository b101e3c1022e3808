/*
 * Opens the link of a tapped coupon row through ActionLauncher, reading the coupon from the
 * activity's list; a coupon with no url makes the tap do nothing. Position 1, the first row under
 * the header, maps to index 0.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2398887.MyCouponActivity;

public final class CouponItemClickListener
  implements AdapterView.OnItemClickListener
{
  private MyCouponActivity activity;
  
  public CouponItemClickListener(MyCouponActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // position is shifted by one for the list header
    String url = MyCouponActivity.getCoupons(this.activity).get(position - 1).url;
    if (url != null)
      ActionLauncher.load(MyCouponActivity.getContext(this.activity), url, null);
  }
}
