/*
 * Click handler that only dismisses the given dialog; the activity passed to the constructor is
 * not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2398887.MyCouponActivity;

public final class DismissClickListener
  implements View.OnClickListener
{
  private Dialog dialog;
  
  public DismissClickListener(MyCouponActivity activity, Dialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
