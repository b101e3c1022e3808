/*
 * Holds the views of one OrderDetailAdapter product row: its picture, text fields and two action
 * buttons.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class OrderItemViewHolder {
    ImageView imageView;
    TextView brandView;
    TextView nameView;
    TextView paramView;
    TextView priceView;
    TextView countView;
    TextView firstActionView;
    TextView secondActionView;

    OrderItemViewHolder(OrderDetailAdapter adapter) {
    }
}
