/*
 * Handles the confirm button of the exit dialog built by HtmlTouchListener. It sets RESULT_OK on
 * the HTML activity, asks the application to exit, then ends the process with System.exit.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2398887.MyApplication;

final class ExitConfirmClickListener
  implements DialogInterface.OnClickListener
{
  private HtmlTouchListener listener;

  ExitConfirmClickListener(HtmlTouchListener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.listener.owner.host.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitApp();
    System.exit(0);
  }
}
