/*
 * Dialog button that starts PayCheckTask on a new thread. It passes the dialog, so the task can
 * dismiss it later, and the caller's result code for the success path.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.WeShopPayActivity;

/**
 * 付款检查
 *
 */
public final class PayCheckClickListener
  implements DialogInterface.OnClickListener
{
  final WeShopPayActivity activity;
  final int resultCode;

  public PayCheckClickListener(WeShopPayActivity weShopPayActivity, int resultCode)
  {
    this.activity = weShopPayActivity;
    this.resultCode = resultCode;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(new PayCheckTask(this, dialog)).start();
  }
}
