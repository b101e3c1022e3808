/*
 * Runnable posted by HtmlLoadTask after an exception. It shows an alert with the exception
 * message, a retry button that restarts loading and a close button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CommodityDetailPageView;

final class LoadErrorDialogTask
  implements Runnable
{
  final HtmlLoadTask task;
  private Exception error;

  LoadErrorDialogTask(HtmlLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.task.view)).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(this.error.getMessage()).setPositiveButton(R.string.title_action_retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.title_action_close, new ErrorDialogCancelListener(this)).show();
      return;
    }
    catch (Exception e)
    {
      // Any exception while building or showing the dialog is printed and otherwise ignored.
      e.printStackTrace();
    }
  }
}
