/*
 * Holds one spec's id, title and detail text.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopOrderCartView;

public final class CartSpecInfo {

	public int id;
	public String title;
	public String detail;

	public CartSpecInfo(WeShopOrderCartView cartView) {
	}
}
