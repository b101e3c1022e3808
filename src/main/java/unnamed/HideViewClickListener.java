package unnamed;

import android.view.View;

import cn.zhui.client2398887.BaseActivity;

/**
 * A click handler that hides the activity's overlay view.
 */
public final class HideViewClickListener
  implements View.OnClickListener
{
  private BaseActivity activity;

  public HideViewClickListener(BaseActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    // GONE hides the overlay and removes it from layout.
    this.activity.overlayView.setVisibility(View.GONE);
  }
}
