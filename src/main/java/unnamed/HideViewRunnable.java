package unnamed;

import android.view.View;

import cn.zhui.client2398887.BaseActivity;

/**
 * Hides the activity's overlay view when posted, for example after a delay.
 */
public final class HideViewRunnable
  implements Runnable
{
  private BaseActivity activity;

  public HideViewRunnable(BaseActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // GONE, so the overlay also gives up its layout space.
    this.activity.overlayView.setVisibility(View.GONE);
  }
}
