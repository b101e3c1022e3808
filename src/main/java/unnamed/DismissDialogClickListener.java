/*
 * On click it dismisses the dialog it was built with and then calls the activity's reloadCoupons,
 * so the reload runs after the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

public final class DismissDialogClickListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private Dialog dialog;

  public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    this.dialog.dismiss();
    MyCouponActivity.reloadCoupons(this.activity);
  }
}
