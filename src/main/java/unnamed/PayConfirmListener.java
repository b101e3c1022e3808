package unnamed;

import android.app.AlertDialog;
import android.view.View;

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
    // The cancel button has no handler and just closes the dialog.
    AlertDialog.Builder payDialog = new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224)
            .setMessage(2131165385)
            .setPositiveButton(2131165221, new PayConfirmedListener(this))
            .setNegativeButton(2131165222, null);
    payDialog.show();
  }
}
