/*
 * Dismisses the dialog on whichever of its buttons is pressed, and holds no state.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2398887.view.WeShopOrderDetailPage;

public final class OrderDetailDismissListener implements
android.content.DialogInterface.OnClickListener {

public OrderDetailDismissListener(
		WeShopOrderDetailPage page) {
}

public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
}
}
