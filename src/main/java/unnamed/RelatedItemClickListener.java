/*
 * On a tap, launches the related item's action through ActionLauncher with the activity held by
 * the RelatedItemsAdapter.
 */
package unnamed;

import android.view.View;

final class RelatedItemClickListener implements View.OnClickListener {
    private final RelatedItemsAdapter adapter;
    private final RelatedItem item;

    RelatedItemClickListener(RelatedItemsAdapter adapter, RelatedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.action, null);
    }
}
