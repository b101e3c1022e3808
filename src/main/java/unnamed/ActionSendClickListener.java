package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ActionView;

public final class ActionSendClickListener implements View.OnClickListener
{
  private ActionView vw;
  private ApiResult r;
  
  public ActionSendClickListener(ActionView va, ApiResult result)
  {
	  vw = va;
    
    this.r = result;
  }
  
  @Override
public final void onClick(View view)
  {
    // Only the first action of the result is performed, so the result must hold at least one
    // action.
    ActionView.performAction(vw, ActionView.getActivity(vw), (ActionItem)r.actions.get(0), ActionView.getForm(vw).params);
  }
}
