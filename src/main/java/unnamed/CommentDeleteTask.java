/*
 * Deletes one comment through ApiClient on a worker thread, passing its id as a string. It then
 * posts either the fail task or the fade-out task to the list view's handler.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentDeleteTask implements Runnable
{
	CommentDeleteTask(CommentDeleteClickListener parent)
	{
		this.parent = parent;
	}

	final CommentDeleteClickListener parent;

	@Override
	public final void run()
	{
		try
		{
			// On success the row fades out before it is removed.
			StatusResult result = ApiClient.deleteComment(parent.adapter.activity, String.valueOf(parent.comment.id));
			if (!result.success) WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentDeleteFailTask(this, result));
				else WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentFadeOutTask(this));
		}
		catch (Exception e)
		{
			// An exception is only printed, so nothing is posted and the row stays in the list.
			e.printStackTrace();
		}
	}
}
