package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * Shows the server's status message for a failed submit. It is posted to the UI thread because
 * showError touches views.
 */
final class ShopDetailRefreshTask implements Runnable
{
	ShopDetailRefreshTask(ShopPageHolder holder, CommentSubmitResult data)
	{
		this.holder = holder;
		this.data = data;
	}

	private ShopPageHolder holder;
	private CommentSubmitResult data;

	@Override
	public final void run()
	{
		WeShopDetailPageView.showError(holder.pageHolder.view, WeShopDetailPageView.getActivity(holder.pageHolder.view), data.status.message);
	}
}
