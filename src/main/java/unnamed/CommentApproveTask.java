/*
 * Sends the approve request for one comment on a worker thread. It hands the outcome to one of
 * three tasks posted to the list view's handler: success, fail by status, or error on any
 * exception.
 */
package unnamed;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopCommentListView;

final class CommentApproveTask implements Runnable
{
	CommentApproveTask(CommentApproveClickListener parent)
	{
		this.parent = parent;
	}

	final CommentApproveClickListener parent;

	@Override
	public final void run()
	{
		try
		{
			BaseActivity activity = parent.adapter.activity;
			long commentId = parent.comment.id;
			// The URL is the base URL, then the approval path with the configured extension, then
			// the comment id as commentId. The common parameters are appended in the next
			// statement.
			StringBuilder builder = new StringBuilder().append(AppConfig.getBaseUrl(activity, "")).append("/weshop/item/WsCommentApproval.").append(AppConfig.extension).append("?").append("commentId=").append(commentId);
			// Only the response's StatusInfo object is read, and its success flag chooses which
			// task is posted.
			StatusResult result = new StatusResult(HttpClient.request(activity, builder.append(AppConfig.getCommonParams(activity)).toString(), 0, true, false).getJsonObject("StatusInfo"));
			if (result.success) WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentApproveSuccessTask(this, result));
				else WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentApproveFailTask(this, result));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			WeShopCommentListView.getHandler(parent.adapter.view).post(new CommentApproveErrorTask(this));
		}
	}
}
