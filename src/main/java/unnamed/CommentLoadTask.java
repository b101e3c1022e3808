package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable
{
	public CommentLoadTask(WeShopCommentListView view)
	{
		this.view = view;
	}

	final WeShopCommentListView view;

	@Override
	public final void run()
	{
		WeShopCommentListView.setLoading(view, true);
		try
		{
			// Type 222 uses the comment-list endpoint and every other type the comment list by the
			// action's params, which carry "only mine". Both fetch 20 items per page.
			if (WeShopCommentListView.getAction(view).actionType == ActionLauncher.EVALUATIONS) WeShopCommentListView.setPage(view, ApiClient.fetchCommentList(WeShopCommentListView.getActivity(view), WeShopCommentListView.getAction(view).targetId, WeShopCommentListView.getCurrentPage(view), 20));
				else WeShopCommentListView.setPage(view, ApiClient.getComments(WeShopCommentListView.getActivity(view), WeShopCommentListView.getAction(view).actionParam, WeShopCommentListView.getCurrentPage(view), 20));
			if (!WeShopCommentListView.getResult(view).status.success)
				{
					WeShopCommentListView.setLoading(view, false);
					if (!WeShopCommentListView.isRefresh(view)) WeShopCommentListView.setPage(view, WeShopCommentListView.getCurrentPage(view) - 1);
					WeShopCommentListView.getHandler(view).post(new CommentLoadFailTask(this));
				}
				else
				{
					WeShopCommentListView.setTotal(view, WeShopCommentListView.getResult(view).paging.total);
					WeShopCommentListView.setPageCount(view, WeShopCommentListView.getResult(view).paging.pageCount);
					// lastPage, which stops loading more, is true only when the current page equals
					// the page count. For example, page 3 of 3 gives true and page 1 of 3 gives false.
					if (WeShopCommentListView.getCurrentPage(view) == WeShopCommentListView.getPageCount(view)) WeShopCommentListView.getListView(view).lastPage = true;
						else WeShopCommentListView.getListView(view).lastPage = false;
					WeShopCommentListView.refreshList(view);
				}
		}
		catch (Exception e)
		{
			// The loading flag is cleared here on an exception and above on a failed status, and a
			// next page that failed is asked for again. On success, CommentListUpdateTask clears it.
			WeShopCommentListView.setLoading(view, false);
			if (!WeShopCommentListView.isRefresh(view)) WeShopCommentListView.setPage(view, WeShopCommentListView.getCurrentPage(view) - 1);
			WeShopCommentListView.getHandler(view).post(new CommentErrorTask(this, e));
		}
	}
}
