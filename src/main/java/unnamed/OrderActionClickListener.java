package unnamed;

import android.view.View;

/**
 * A product row's first button: runs the row's first action.
 */
final class OrderActionClickListener implements View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderDetailItem item;

    OrderActionClickListener(OrderDetailAdapter adapter, OrderDetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // The row needs at least one action, or get(0) throws.
        ActionLauncher.launch(adapter.activity, item.actions.get(0), null);
    }
}
