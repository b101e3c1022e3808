/*
 * Touch listener that, when autoHideToolbar is set and the toolbar is showing, hides the toolbar
 * on any touch and shows the back and menu buttons. This reverses what a tap on
 * MenuDragTouchListener's button does. On press and on release it also gives the touched view
 * focus if the view lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.HtmlModeActivity;

final class ToggleViewTouchListener
  implements View.OnTouchListener
{
  private HtmlModeLoader owner;

  ToggleViewTouchListener(HtmlModeLoader owner)
  {
    this.owner = owner;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // touching the page hides the toolbar and brings back the floating buttons
    if ((this.owner.host.activity.config.autoHideToolbar) && (HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getBackButton(this.owner.host.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getMenuButton(this.owner.host.activity).setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    // Returning false lets the view handle the same touch as usual after the toolbar switch.
    return false;
  }
}
