/*
 * When the row is tapped, launches the row's product ActionItem through ActionLauncher, using the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * A tap on a product row opens the product.
 */
final class OrderItemClickListener implements View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderDetailItem item;

    OrderItemClickListener(OrderDetailAdapter adapter, OrderDetailItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(adapter.activity, item.product, null);
    }
}
