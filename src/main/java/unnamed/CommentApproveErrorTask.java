/*
 * Posted to the list view's handler after the approve request threw. It only closes the progress
 * dialog, so the like count stays unchanged.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentApproveErrorTask implements Runnable
{
	CommentApproveErrorTask(CommentApproveTask task)
	{
		this.task = task;
	}

	private CommentApproveTask task;

	@Override
	public final void run()
	{
		WeShopCommentListView.getProgressDialog(task.parent.adapter.view).dismiss();
	}
}
