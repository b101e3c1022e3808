/*
 * Touch listener for ContentShowView content. It tracks swipe x positions in x1 and x2 and lets
 * the outer touchLayout take rightward swipes at the left edge. It never consumes an event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentTouchListener
  implements View.OnTouchListener
{
  private ContentShowView view;
  private ActionItem item;

  public ContentTouchListener(ContentShowView view, ActionItem item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event)
  {
    // Unless viewMode is 1, any touch hides the toolbar and shows the menu and back controls.
    if (this.item.viewMode != 1)
    {
      this.view.toolbar.setVisibility(View.GONE);
      this.view.menu.setVisibility(View.VISIBLE);
      this.view.goback.setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
      this.view.x1 = event.getX();
      if (v.hasFocus())
        return false;
      v.requestFocus();
      return false;
    case MotionEvent.ACTION_UP:
      if (v.hasFocus())
        return false;
      v.requestFocus();
      return false;
    case MotionEvent.ACTION_MOVE:
    }
    // Example: a down at 100 and a move to 150 with scrollX 0 gives 100 - 150 < 0, so the layout
    // becomes touchable. A scrolled view or a leftward move makes it untouchable.
    this.view.x2 = event.getX();
    // a rightward swipe at the left edge lets the surrounding view take the touch
    if ((v.getScrollX() == 0) && (this.view.x1 - this.view.x2 < 0.0F))
    {
      this.view.context.touchLayout.setTouchable(true);
      return false;
    }
    this.view.context.touchLayout.setTouchable(false);
    return false;
  }
}
