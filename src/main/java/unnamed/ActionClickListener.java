/*
 * Runs a grid item's action when the item is clicked, choosing the path by action type. Type 260
 * runs only when the network is connected, with flag "1" or "0" taken from the main config's
 * enabled setting. Every other type, 250 included, is launched directly through ActionLauncher
 * with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.main;

final class ActionClickListener implements
		android.view.View.OnClickListener {
	private ActionGridAdapter adapter;
	private ActionItem action;

	ActionClickListener(ActionGridAdapter adapter, ActionItem action) {
		this.adapter = adapter;
		this.action = action;
	}

	public final void onClick(View v) {
		if ((this.action.actionType == 250) || (this.action.actionType == 260)) {
			if (this.action.actionType == 260) {
				// With no connection, a type 260 click does nothing.
				if (NetworkUtil.isConnected(this.adapter.context)) {
					if (main.getConfig(this.adapter.mainActivity).enabled)
						ActionLauncher.runActionWithFlag(this.adapter.mainActivity, this.action, "1", null,
								null);
					else {
						ActionLauncher.runActionWithFlag(this.adapter.mainActivity, this.action, "0", null,
								null);
					}
				}
			} else
				ActionLauncher.launch(this.adapter.context, this.action, null);
		} else
			ActionLauncher.launch(this.adapter.context, this.action, null);
	}
}
