/*
 * Opens FileListActivity with isExtends set to true. It is started for a result with request code
 * 3, so the activity can tell the picked file apart from other results.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2398887.FileListActivity;
import cn.zhui.client2398887.view.ActionView;

public final class PickFileClickListener implements
		android.view.View.OnClickListener {
	private ActionView actionView;

	public PickFileClickListener(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void onClick(View v) {
		Intent fileList = new Intent(v.getContext(), FileListActivity.class);
		fileList.putExtra("isExtends", true);
		ActionView.getActivity(actionView).startActivityForResult(fileList, 3);
	}
}
