/*
 * Posted to the list view's handler when loading comments threw. It passes the exception's message
 * to the list view's error display.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentErrorTask implements Runnable
{
	CommentErrorTask(CommentLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	private CommentLoadTask task;
	private Exception error;

	@Override
	public final void run()
	{
		WeShopCommentListView.showError(task.view, WeShopCommentListView.getActivity(task.view), error.getMessage());
	}
}
