package unnamed;

import android.view.View;

/**
 * A product row's second button: runs the row's second action.
 */
final class OrderSecondActionClickListener implements View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderDetailItem item;

    OrderSecondActionClickListener(OrderDetailAdapter adapter, OrderDetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        // The row needs at least two actions, or get(1) throws.
        ActionLauncher.launch(adapter.activity, item.actions.get(1), null);
    }
}
