/*
 * Clears the chosen file. The view's file URI is set to null, the pick control is shown again and
 * the file details are hidden.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ActionView;

public final class ClearImageClickListener implements
		android.view.View.OnClickListener {
	private ActionView actionView;

	public ClearImageClickListener(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void onClick(View v) {
		ActionView.setFileUri(actionView, null);
		ActionView.getFilePickView(actionView).setVisibility(View.VISIBLE);
		ActionView.getFileInfoView(actionView).setVisibility(View.GONE);
	}
}
