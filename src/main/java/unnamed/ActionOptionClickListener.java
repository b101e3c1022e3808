/*
 * Handles a choice in an options dialog built from a status result: the action entries come first,
 * then a load-more slot, and the final option closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.ActionView;

public final class ActionOptionClickListener implements DialogInterface.OnClickListener
{
  private ActionView actionView;
  private StatusResult status;
  private CharSequence[] options;
  
  public ActionOptionClickListener(ActionView va, StatusResult status, CharSequence[] options)
  {
	  this.actionView = va;
	  
	  this.status = status;
	  
	  this.options = options;
  }
  
  @Override
public final void onClick(DialogInterface dialog, int which)
  {
    // Take 3 actions with isLastPage false. Indices 0 to 2 launch that action. Index 3 shows the
    // progress dialog and loads more on a new thread. The last index of options finishes the
    // activity.
    if (which < this.status.actions.size())
    {
      ActionLauncher.launch(ActionView.getActivity(actionView), this.status.actions.get(which), null);
    }
    else if ((which == this.status.actions.size()) && (!this.status.isLastPage))
    {
    	ActionView.getProgressDialog(actionView).show();
    	new Thread(ActionView.getLoadMoreRunnable(actionView)).start();
    }
    else if (which == this.options.length - 1)
    {
    	ActionView.getActivity(actionView).finish();
    }
  }
}
