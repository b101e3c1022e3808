/*
 * Posted to the list view's handler after a successful approve. It closes the progress dialog,
 * raises the like count by one and shows the server's message as a toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentApproveSuccessTask implements Runnable
{
	CommentApproveSuccessTask(CommentApproveTask task, StatusResult result)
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
		task.parent.comment.likeCount = (1 + task.parent.comment.likeCount);
		// The label is rebuilt in the adapter's format: the R.string.good text, a space and the
		// count. So a count of 4 shows as that text followed by 5.
		task.parent.holder.approveCount.setText(new StringBuilder().append(task.parent.adapter.activity.getResources().getString(R.string.good)).append(" ").append(task.parent.comment.likeCount).toString());
		Toast.makeText(task.parent.adapter.view.getContext(), result.message, Toast.LENGTH_SHORT).show();
	}
}
