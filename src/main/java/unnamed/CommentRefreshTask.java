/*
 * Replaces the list view's comments with a freshly fetched first page from the endpoint keyed by
 * the action's targetId. A failed status, or any exception (which is only printed), leaves the
 * current list and page in place.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable
{
	public CommentRefreshTask(WeShopCommentListView view)
	{
		this.view = view;
	}

	private WeShopCommentListView view;

	@Override
	public final void run()
	{
		try
		{
			// Reloads page 1 with 20 items. Only a page that loaded replaces the list.
			CommentPage page = ApiClient.fetchCommentList(WeShopCommentListView.getActivity(view), WeShopCommentListView.getAction(view).targetId, 1, 20);
			if (page.status.success)
			{
				WeShopCommentListView.getComments(view).clear();
				WeShopCommentListView.setPage(view, page);
				WeShopCommentListView.refreshList(view);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
