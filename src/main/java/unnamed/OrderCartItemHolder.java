/*
 * Caches one cart row's widgets for CartItemAdapter. A coupon row fills only nameView, priceView
 * and editView, and a dish row fills the other views, which is how the adapter tells a recycled
 * row's kind; watcher holds the text watcher last attached to editView.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.view.WeShopOrderCartView;

public final class OrderCartItemHolder {

    TextView titleView;
    TextView countView;
    TextView subtitleView;
    TextView detailView;
    LinearLayout actionsLayout;
    RelativeLayout discountLayout;
    RelativeLayout extraLayout;
    TextView statusView;
    TextView extraView;
    TextView nameView;
    TextView priceView;
    EditText editView;
    CartItemTextWatcher watcher;
    TextView tagView;
    TextView noteView;

    OrderCartItemHolder(WeShopOrderCartView cartView) {
    }
}
