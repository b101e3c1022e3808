/*
 * On a click on the loaded icon, it launches the first action item in IconLoadTask's list. It then
 * removes the pending hide-overlay callback and hides the overlay at once. With an empty list the
 * click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask task;

  IconClickListener(IconLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.task.items.size() > 0)
    {
      ActionLauncher.launch(this.task.activity, (ActionItem)this.task.items.get(0), null);
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideOverlayTask(this.task.activity));
      HtmlModeActivity.getOverlayView(this.task.activity).setVisibility(View.GONE);
    }
  }
}
