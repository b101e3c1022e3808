/*
 * Shows the argue page's progress dialog, then runs ArgueSubmitTask on a new thread so the network
 * request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.WeShopArgueActivity;

/**
 * 有争议页面提交
 *
 */
public final class ArgueSubmitListener
  implements View.OnClickListener
{
  final WeShopArgueActivity activity;

  public ArgueSubmitListener(WeShopArgueActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    WeShopArgueActivity.getProgressDialog(this.activity).show();
    new Thread(new ArgueSubmitTask(this)).start();
  }
}
