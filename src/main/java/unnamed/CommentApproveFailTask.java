/*
 * Posted to the list view's handler when the approve request returns a status that is not success.
 * It closes the progress dialog and shows the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentApproveFailTask implements Runnable
{
	CommentApproveFailTask(CommentApproveTask task, StatusResult result)
	{
		this.task = task;
		this.result = result;
	}

	private CommentApproveTask task;
	private StatusResult result;

	@Override
	public final void run()
	{
		WeShopCommentListView.getProgressDialog(task.parent.adapter.view).dismiss();
		Toast.makeText(task.parent.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
