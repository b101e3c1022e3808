/*
 * Retry button of the load-error dialog. It shows the view's progress dialog again and starts the
 * view's load task on a new thread, off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.CommodityDetailPageView;

final class ErrorDialogRetryListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialogTask dialogTask;

  ErrorDialogRetryListener(LoadErrorDialogTask dialogTask)
  {
    this.dialogTask = dialogTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CommodityDetailPageView.getProgressDialog(this.dialogTask.task.view).show();
    new Thread(CommodityDetailPageView.getLoadTask(this.dialogTask.task.view)).start();
  }
}
