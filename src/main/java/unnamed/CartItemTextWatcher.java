package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The amount typed into a coupon row becomes the row's price; text that is not a number counts 0.
 */
final class CartItemTextWatcher implements TextWatcher {
    private CartItemAdapter adapter;
    private CartItem item;

    CartItemTextWatcher(CartItemAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Runs after every edit, so the price follows each keystroke. Partial entries such as "" or
     * "-" give 0, and "12.5" gives 12.5.
     */
    public final void afterTextChanged(Editable text) {
        try {
            item.price = Double.parseDouble(text.toString());
        } catch (NumberFormatException e) {
            item.price = 0;
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
