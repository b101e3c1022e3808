/*
 * Receives activity results for an action view and ignores any that are not RESULT_OK. Until the
 * view is loaded, the request code, result code and data are stored and flagged pending, and
 * ActionLayoutRunnable replays them. After loading, they go straight to handleActivityResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2398887.view.ActionView;

public final class ActivityResultHandler implements ActivityResultCallback {
	private ActionView actionView;

	public ActivityResultHandler(ActionView actionView) {
		this.actionView = actionView;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (!ActionView.isLoaded(actionView)) {
				ActionView.setRequestCode(actionView, requestCode); // 暂存回传参数
				ActionView.setResultCode(actionView, resultCode); // 暂存回传参数
				ActionView.setResultData(actionView, data); // 暂存回传参数
				ActionView.setResultPending(actionView, true);
			} else {
				ActionView.setResultPending(actionView, false);
				actionView.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
