/*
 * Negative button of the load-error dialog built by LoadErrorDialogTask. Choosing it finishes the
 * detail page's activity, reached through the task chain back to the view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.CommodityDetailPageView;

final class ErrorDialogCancelListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialogTask dialogTask;

  ErrorDialogCancelListener(LoadErrorDialogTask dialogTask)
  {
    this.dialogTask = dialogTask;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    CommodityDetailPageView.getActivity(this.dialogTask.task.view).finish();
  }
}
