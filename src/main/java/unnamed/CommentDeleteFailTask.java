/*
 * Posted to the list view's handler when deleting a comment returns a status that is not success.
 * It passes the server's message to the list view's error display.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentDeleteFailTask implements Runnable
{
	CommentDeleteFailTask(CommentDeleteTask task, StatusResult result)
	{
		this.task = task;
		this.result = result;
	}

	private CommentDeleteTask task;
	private StatusResult result;

	@Override
	public final void run()
	{
		WeShopCommentListView.showError(task.parent.adapter.view, task.parent.adapter.activity, result.message);
	}
}
