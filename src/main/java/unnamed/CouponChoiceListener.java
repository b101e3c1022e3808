package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

/**
 * A coupon picked for the order: the chooser closes and the server reprices the order with it.
 */
public final class CouponChoiceListener implements AdapterView.OnItemClickListener {
    final WeShopOrderSubmitView submitView;
    private Dialog dialog;

    public CouponChoiceListener(WeShopOrderSubmitView view, Dialog dialog) {
        this.submitView = view;
        this.dialog = dialog;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chooser closes first, so it is gone while the order is repriced.
        dialog.dismiss();
        // Repricing is a network call, so it runs on its own thread. The picked coupon comes from
        // the list's adapter.
        new Thread(new SubmitOrderTask(this, (CouponItem) parent.getItemAtPosition(position))).start();
    }
}
