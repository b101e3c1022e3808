/*
 * Runs on the activity's handler after PayCheckTask confirms payment. It dismisses the check
 * dialog, sets the result and finishes the payment page. It then opens BaseActivity with a
 * PAY_RESULT action, buyok true, the payee toUID and the original result code.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.WeShopPayActivity;

final class PaySuccessRunnable
  implements Runnable
{
  private PayCheckTask parent;

  PaySuccessRunnable(PayCheckTask parent)
  {
    this.parent = parent;
  }

  public final void run()
  {
    this.parent.dialog.dismiss();
    // As after an Alipay payment: the code 60235 that the caller gave is echoed back, else 1.
    this.parent.parent.activity.setResult(this.parent.parent.resultCode != 60235 ? 1 : 60235);
    this.parent.parent.activity.finish();
    Intent intent = new Intent(this.parent.parent.activity.getBaseContext(), BaseActivity.class);
    ActionItem actionItem = new ActionItem();
    actionItem.actionType = ActionLauncher.PAY_RESULT;
    intent.putExtra("buyok", true);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.parent.parent.activity));
    intent.putExtra("ActionItem", actionItem);
    // Unlike the other PAY_RESULT launches, this one also passes the caller's result code as
    // ResultCode.
    intent.putExtra("ResultCode", this.parent.parent.resultCode);
    this.parent.parent.activity.startActivityForResult(intent, 60234);
  }
}
