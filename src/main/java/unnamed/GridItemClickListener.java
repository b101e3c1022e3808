package unnamed;

import android.view.View;

/**
 * A shop's picture in the category grid: runs the shop's first action.
 */
final class GridItemClickListener implements View.OnClickListener {
    private GridImageAdapter adapter;
    private ShopItem item;

    GridItemClickListener(GridImageAdapter adapter, ShopItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * A shop without actions ignores the tap. Otherwise only the first action runs, with null as
     * the third argument.
     */
    public final void onClick(View v) {
        if (item.actions.size() > 0) ActionLauncher.launch(adapter.activity, item.actions.get(0), null);
    }
}
