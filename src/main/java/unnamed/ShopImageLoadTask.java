/*
 * Fetches the shop's head image by its URL when run off the UI thread. On a success status it
 * posts a ShopImageRunnable with the result to the detail page's handler. A failed status, or an
 * exception (which is only printed), posts nothing.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopDetailPageView;

public final class ShopImageLoadTask implements Runnable {
	public ShopImageLoadTask(WeShopDetailPageView view) { super(); this.view = view; }

	final WeShopDetailPageView view;

	@Override
	public final void run() {
		try
		{
			ImageResult result = ApiClient.fetchImage(this.view.getContext(), WeShopDetailPageView.getShopData(this.view).shopInfo.headImage.url);
			if (result.status.success) WeShopDetailPageView.getHandler(this.view).post(new ShopImageRunnable(this, result));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
