package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

/**
 * Reacts to activity results for the order detail page.
 */
public final class OrderDetailResultHandler implements ActivityResultCallback{

	final WeShopOrderDetailPage page;

	public OrderDetailResultHandler(WeShopOrderDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a resultCode of 60235 (paid, finished or disputed) is acted on; the request code and
		// data are ignored.
		if (resultCode == 60235) {
			new Thread(new OrderDetailDelayedLoadTask(this, resultCode)).start();
		}
	}
}
