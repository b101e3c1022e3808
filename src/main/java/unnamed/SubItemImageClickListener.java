/*
 * When clicked, opens ImageViewDialogActivity from the action view's activity. It passes the
 * stored sub-item's sourceId under the "SourceID" extra key, so the key must match the one that
 * activity reads.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.ImageViewDialogActivity;
import cn.zhui.client2398887.view.ActionView;

public final class SubItemImageClickListener implements View.OnClickListener
{
  private ActionView actionView;
  private ActionSubItem subItem;
  
  public SubItemImageClickListener(ActionView actionView, ActionSubItem subItem)
  {
	  this.actionView = actionView;
	  
	  this.subItem = subItem;
  }
  
  @Override
public final void onClick(View view)
  {
	Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
    intent.putExtra("SourceID", subItem.sourceId);
    ActionView.getActivity(actionView).startActivity(intent);
  }
}
