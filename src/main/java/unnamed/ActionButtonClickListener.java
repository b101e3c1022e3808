/*
 * Click handler for a form action button. On click it passes the captured action and field list,
 * with the clicked view's context, to ActionView.performAction for the view that the layout
 * runnable holds.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements
		android.view.View.OnClickListener {
	private ActionLayoutRunnable parent;
	private ActionItem action;
	private ArrayList items;

	ActionButtonClickListener(ActionLayoutRunnable parent, ActionItem action,
			ArrayList items) {
		this.parent = parent;
		this.action = action;
		this.items = items;
	}

	public final void onClick(View v) {
		ActionView.performAction(parent.actionView, v.getContext(), this.action,
				this.items);
	}
}
