/*
 * Shows an exception's message as a long toast over the activity of the listener's action view. It
 * is posted to the view's handler so it runs on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.view.ActionView;

/**
 * 弹出错误异常信息
 */
final class ToastErrorRunnable implements Runnable {
	private SpinnerItemSelectedListener parent;
	private Exception error;

	ToastErrorRunnable(SpinnerItemSelectedListener parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}

	@Override
	public final void run() {
		Toast.makeText(ActionView.getActivity(parent.actionView), this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
