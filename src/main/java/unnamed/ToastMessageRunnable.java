/*
 * Shows a server status message as a long toast over the activity of the listener's action view.
 * It is posted to the view's handler so it runs on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.view.ActionView;

/**
 * 弹出错误信息
 */
final class ToastMessageRunnable implements Runnable {
	private SpinnerItemSelectedListener parent;
	private String message;

	ToastMessageRunnable(SpinnerItemSelectedListener parent, String message) {
		this.parent = parent;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(ActionView.getActivity(parent.actionView), this.message, Toast.LENGTH_LONG).show();
	}
}
