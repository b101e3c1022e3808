/*
 * Makes the floating button it is attached to draggable up and down, moves the back button with
 * it, and turns a tap into showing the toolbar. It shares the lastY, dragging, moved and maxBottom
 * state in HtmlModeActivity with HtmlTouchListener. A press resets that state, a move of more than
 * 5 pixels shifts both buttons, and a release clears dragging.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.HtmlModeActivity;

final class MenuDragTouchListener
  implements View.OnTouchListener
{
  private HtmlModeLoader owner;

  MenuDragTouchListener(HtmlModeLoader owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // Raw Y is relative to the screen, so it is unaffected by the button's own layout changes
      // during the drag.
      HtmlModeActivity.setLastY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      HtmlModeActivity.setDragging(this.owner.host.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // a tap (no drag) shows the toolbar and hides the floating buttons
      if ((!HtmlModeActivity.hasMoved(this.owner.host.activity)) && (HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getBackButton(this.owner.host.activity).setVisibility(View.GONE);
        HtmlModeActivity.getMenuButton(this.owner.host.activity).setVisibility(View.GONE);
      }
      // Unlike in HtmlTouchListener, dragging is cleared on every release, whether the gesture was
      // a tap or a drag.
      HtmlModeActivity.setDragging(this.owner.host.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // deltaY counts from the last accepted move. For example, lastY 300 and a raw Y of 296 give
      // -4, which is under the threshold, so nothing moves and lastY stays 300.
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastY(this.owner.host.activity);
      int backLeft = HtmlModeActivity.getBackButton(this.owner.host.activity).getLeft();
      int left = view.getLeft();
      int top = deltaY + view.getTop();
      int backRight = HtmlModeActivity.getBackButton(this.owner.host.activity).getRight();
      int right = view.getRight();
      int bottom = deltaY + view.getBottom();
      // As in HtmlTouchListener a drag sets the moved flag, so its release does not count as a tap.
      if ((HtmlModeActivity.isDragging(this.owner.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // keep both buttons inside the vertical bounds
        if (top < 0)
        {
          top = 0;
          // Clamping at the top keeps the button's height, since top becomes 0 and bottom becomes
          // the height.
          bottom = view.getHeight();
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
          // Example: with maxBottom 900 and height 120, a proposed bottom of 950 becomes 900 and
          // top becomes 780.
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        HtmlModeActivity.getBackButton(this.owner.host.activity).layout(backLeft, top, backRight, bottom);
        HtmlModeActivity.setLastY(this.owner.host.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    // Returning false for every action also leaves the events to the view's own handling.
    return false;
  }
}
