/*
 * Applies a fetched comment page to the list view. On a refresh it clears the shown comments
 * first, then appends the page's comments. On page 1 it builds a new CommentListAdapter and sets
 * it on the list, and on later pages it only notifies the existing adapter. An empty page changes
 * no adapter, and the loading flag is cleared in every case.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopCommentListView;

public final class CommentListUpdateTask implements Runnable
{
	public CommentListUpdateTask(WeShopCommentListView view)
	{
		this.view = view;
	}

	private WeShopCommentListView view;

	@Override
	public final void run()
	{
		if (WeShopCommentListView.isRefresh(view)) WeShopCommentListView.getComments(view).clear();
		if (WeShopCommentListView.getResult(view).comments.size() > 0)
		{
			for (Comment comment: WeShopCommentListView.getResult(view).comments) WeShopCommentListView.getComments(view).add(comment);
			if (WeShopCommentListView.getCurrentPage(view) > 1) WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
				else
				{
					WeShopCommentListView.setCommentAdapter(view, new CommentListAdapter(view, WeShopCommentListView.getActivity(view), WeShopCommentListView.getScrollListener(view), WeShopCommentListView.getComments(view)));
					WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getAdapter(view));
				}
		}
		WeShopCommentListView.setLoading(view, false);
	}
}
