/*
 * Handler step for a failed or errored logout. It shows the logout-failed toast and dismisses the
 * progress dialog, leaving the screen and the login fields untouched.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.OptionListActivity;

final class LogoutFailRunnable
  implements Runnable
{
  private LogoutRunnable task;
  
  LogoutFailRunnable(LogoutRunnable task) {
    this.task = task;
  }
  
  public final void run()
  {
    Toast.makeText(this.task.listener.optionListener.owner.activity, this.task.listener.optionListener.owner.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
    OptionListActivity.getProgressDialog(this.task.listener.optionListener.owner.activity).dismiss();
  }
}
