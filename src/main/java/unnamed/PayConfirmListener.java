/*
 * Asks the user to confirm leaving the payment page. OK hands off to PayConfirmedListener; cancel
 * has no listener, so the dialog just closes and the page stays.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.WeShopPayActivity;

/**
 * 付款确认监听器
 *
 */
public final class PayConfirmListener
  implements View.OnClickListener
{
  final WeShopPayActivity activity;

  public PayConfirmListener(WeShopPayActivity weShopPayActivity)
  {
    this.activity = weShopPayActivity;
  }

  public final void onClick(View v)
  {
    AlertDialog.Builder payDialog = new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip)
            .setMessage(R.string.pay_leave_confirm)
            .setPositiveButton(R.string.title_action_ok, new PayConfirmedListener(this))
            .setNegativeButton(R.string.title_action_cancel, null);
    payDialog.show();
  }
}
