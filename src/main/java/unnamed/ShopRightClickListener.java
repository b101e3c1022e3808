/*
 * Click handler that passes its item's action to ActionLauncher, launched from the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

final class ShopRightClickListener implements View.OnClickListener {
    private final ShopHomeAdapter adapter;
    private final ListItemData item;

    ShopRightClickListener(ShopHomeAdapter adapter, ListItemData item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
