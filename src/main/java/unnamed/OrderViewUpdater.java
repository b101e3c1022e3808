/*
 * Passes a MyOrderInfo on to the order view's refresh method. The view is kept in a public final
 * field.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopMyOrderView;

public class OrderViewUpdater
{
	public final WeShopMyOrderView view;
	public OrderViewUpdater(WeShopMyOrderView view) { this.view = view; }
	
	public void refresh(final MyOrderInfo info)
	{
		view.refresh(info);
	}
}
