/*
 * Toast task for a load the server rejected; the message is read from the list view's page result
 * when the task runs, not when it is created.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.view.MListView;

/**
 * Shows the server's message for an unsuccessful status.
 */
final class MListLoadFailToast implements Runnable
{
  private MListLoadTask task;

  MListLoadFailToast(MListLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    Toast.makeText(MListView.getActivity(task.listView), MListView.getPageResult(task.listView).status.message, Toast.LENGTH_SHORT).show();
  }
}
