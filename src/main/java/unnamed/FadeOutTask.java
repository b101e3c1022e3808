/*
 * Fades the HTML activity's overlay view from fully opaque to transparent over 1000 ms and marks
 * it GONE in the same step. As a Runnable it can be posted to run later.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2398887.HtmlModeActivity;

public final class FadeOutTask
  implements Runnable
{
  private HtmlModeActivity activity;

  public FadeOutTask(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    HtmlModeActivity.getOverlayView(this.activity).startAnimation(animation);
    HtmlModeActivity.getOverlayView(this.activity).setVisibility(View.GONE);
  }
}
