/*
 * Posted to the goods page's handler after a rejected comment post, it shows the server's status
 * message there as an error.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

final class CommentPostFailTask implements Runnable
{
	CommentPostFailTask(CommentPostRunnable runnable, CommentSubmitResult data)
	{
		this.runnable = runnable;
		this.data = data;
	}

	private CommentPostRunnable runnable;
	private CommentSubmitResult data;

	@Override
	public final void run()
	{
		WeShopDetailPageView.showError(runnable.handler.view, WeShopDetailPageView.getActivity(runnable.handler.view), data.status.message);
	}
}
