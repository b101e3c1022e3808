/*
 * After the user confirms leaving without paying, sets result 1 and opens BaseActivity with a
 * PAY_RESULT action, buyok false and the payee toUID. It then finishes the payment page.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.WeShopPayActivity;

/**
 * 支付确认对话框
 *
 */
final class PayConfirmedListener
  implements DialogInterface.OnClickListener
{
  private PayConfirmListener parent;

  PayConfirmedListener(PayConfirmListener parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.parent.activity.setResult(1);
    Intent intent = new Intent(this.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem action = new ActionItem();
    action.actionType = ActionLauncher.PAY_RESULT;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.activity));
    intent.putExtra("ActionItem", action);
    // Request code 60234 is the same one the paid paths use; buyok tells the two cases apart.
    this.parent.activity.startActivityForResult(intent, 60234);
    this.parent.activity.finish();
  }
}
