/*
 * Reacts to a tap in the dialog offered after a failed content load, either launching one of the
 * status's actions or retrying the load on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowActionDialogListener implements DialogInterface.OnClickListener {
  private ContentShowView contentShowView;
  private StatusResult actionGroup;
  private Context context;
  private CharSequence[] items;

  public ContentShowActionDialogListener(ContentShowView contentShowView, StatusResult statusResult, Context context, CharSequence[] items) {
    this.contentShowView = contentShowView;
    this.actionGroup = statusResult;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Indices below the action count pick an action. With 3 actions, which 3 is the extra retry
    // entry, and it is honoured only when noRetry is false; higher indices do nothing.
    if (which < actionGroup.actions.size()) {
	    ActionItem action = actionGroup.actions.get(which);
	    ActionLauncher.launch(context, action, null);
    } else if ((which == actionGroup.actions.size()) && (!actionGroup.noRetry)) {
      new Thread(contentShowView.loadContent).start();
    }
  }
}
