package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on a coupon row's amount keeps the focus on that row when the list is redrawn.
 */
final class CartItemTouchListener implements View.OnTouchListener {
    private CartItemAdapter adapter;
    private int position;

    CartItemTouchListener(CartItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        adapter.selectedIndex = position;
        // Returning false leaves the touch unconsumed, so the field still takes focus and places
        // the cursor.
        return false;
    }
}
