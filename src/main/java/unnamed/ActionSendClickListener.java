/*
 * When clicked, performs the first action of the stored ApiResult through the action view, passing
 * the view's activity and its current form's parameters. The result must therefore hold at least
 * one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ActionView;

public final class ActionSendClickListener implements View.OnClickListener
{
  private ActionView actionView;
  private ApiResult result;
  
  public ActionSendClickListener(ActionView actionView, ApiResult result)
  {
	  this.actionView = actionView;
    
    this.result = result;
  }
  
  @Override
public final void onClick(View view)
  {
    ActionView.performAction(actionView, ActionView.getActivity(actionView), result.actions.get(0), ActionView.getForm(actionView).params);
  }
}
