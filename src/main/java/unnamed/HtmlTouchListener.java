/*
 * Makes the floating button it is attached to draggable up and down, and gives a release without a
 * drag the back action. A press records the raw Y and starts a drag. A move of more than 5 pixels
 * shifts this button and the menu button together and sets the moved flag. A release ends the
 * drag, goes back in the WebView history, or asks whether to exit. The drag state is kept in
 * HtmlModeActivity and shared with MenuDragTouchListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.HtmlModeActivity;

final class HtmlTouchListener
  implements View.OnTouchListener
{
  final HtmlModeLoader owner;

  HtmlTouchListener(HtmlModeLoader owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    boolean consumed = false;
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      // Raw Y is relative to the screen, so it stays consistent while the button itself moves.
      HtmlModeActivity.setLastY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setDragging(this.owner.host.activity, true);
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // After a drag the release only ends dragging and never triggers back or exit. The release
      // is consumed, so the button's click listener does not ask again.
      consumed = true;
      if (HtmlModeActivity.hasMoved(this.owner.host.activity))
      {
        HtmlModeActivity.setDragging(this.owner.host.activity, false);
      }
      else if (this.owner.host.activity.webView.canGoBack())
      {
        this.owner.host.activity.webView.goBack();
      }
      else
      {
        // With no page history left, the release asks before leaving; the confirm button runs
        // ExitConfirmClickListener.
        new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.alert).setTitle(R.string.title_tip).setMessage(R.string.exit_confirm).setPositiveButton(R.string.title_action_ok, new ExitConfirmClickListener(this)).setNegativeButton(R.string.title_action_cancel, new ExitCancelClickListener(this)).show();
      }
      break;
    case MotionEvent.ACTION_MOVE:
      // deltaY is the finger's travel since the last accepted move. For example, a last Y of 400
      // and a current raw Y of 420 give 20, so top and bottom both shift down by 20.
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastY(this.owner.host.activity);
      int left = view.getLeft();
      int menuLeft = HtmlModeActivity.getMenuButton(this.owner.host.activity).getLeft();
      int top = view.getTop() + deltaY;
      int right = view.getRight();
      int menuRight = HtmlModeActivity.getMenuButton(this.owner.host.activity).getRight();
      int bottom = deltaY + view.getBottom();
      // only treat it as a drag once the finger moved more than a few pixels
      if ((HtmlModeActivity.isDragging(this.owner.host.activity)) && ((Math.abs(top - view.getTop()) > 5) || (Math.abs(bottom - view.getBottom()) > 5)))
      {
        // keep both buttons inside the vertical bounds
        if (top < 0)
        {
          top = 0;
          bottom = view.getHeight();
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
          // Example: with maxBottom 800 and height 100, a proposed bottom of 830 becomes 800 and
          // top becomes 700, so the height is kept.
          top = bottom - view.getHeight();
        }
        view.layout(left, top, right, bottom);
        HtmlModeActivity.getMenuButton(this.owner.host.activity).layout(menuLeft, top, menuRight, bottom);
        // lastY advances only when the button moves. Small moves under the threshold therefore add
        // up until their total exceeds 5 pixels.
        HtmlModeActivity.setLastY(this.owner.host.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    // Press and move stay unconsumed, so the button's normal handling still sees them.
    return consumed;
  }
}
