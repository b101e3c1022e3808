/*
 * Posted when a page load returned a status that is not success. It shows that status message,
 * read from the list view's stored result, through its error display.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentLoadFailTask implements Runnable
{
	CommentLoadFailTask(CommentLoadTask task)
	{
		this.task = task;
	}

	private CommentLoadTask task;

	@Override
	public final void run()
	{
		WeShopCommentListView.showError(task.view, WeShopCommentListView.getActivity(task.view), WeShopCommentListView.getResult(task.view).status.message);
	}
}
