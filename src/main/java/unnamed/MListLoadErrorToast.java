/*
 * Runnable that shows the exception message from a failed list load as a short toast on the list
 * view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.view.MListView;

final class MListLoadErrorToast implements Runnable
{
  private MListLoadTask task;
  private Exception error;

  MListLoadErrorToast(MListLoadTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    Toast.makeText(MListView.getActivity(task.listView), this.error.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
