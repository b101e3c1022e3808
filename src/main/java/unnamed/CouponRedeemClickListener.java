/*
 * Click handler for the redeem dialog's confirm button. When the input holds text, it starts a
 * coupon draw with that text as the key, and it closes the dialog whether or not a draw was
 * started.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client2398887.MyCouponActivity;

public final class CouponRedeemClickListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private Dialog dialog;
  private EditText input;
  
  public CouponRedeemClickListener(MyCouponActivity activity, EditText input, Dialog dialog)
  {
    this.activity = activity;
    this.input = input;
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    if ((this.input.getText().length() > 0) && (!this.input.getText().equals("")))
      MyCouponActivity.drawCoupon(this.activity, this.input.getText().toString());
    this.dialog.dismiss();
  }
}
