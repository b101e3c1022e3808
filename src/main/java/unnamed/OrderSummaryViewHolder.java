/*
 * Holds the text views for the id, date, status, total and description of an order summary.
 */
package unnamed;

import android.widget.TextView;

final class OrderSummaryViewHolder {
    TextView orderIdView;
    TextView orderDateView;
    TextView orderStatusView;
    TextView orderPriceView;
    TextView orderDescView;

    OrderSummaryViewHolder(OrderDetailAdapter adapter) {
    }
}
