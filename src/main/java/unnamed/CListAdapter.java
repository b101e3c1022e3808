/*
 * Adapter for a CListView that builds one row per position from ListItemData. Each row has the
 * title, with the price when present, plus a remove button when the item is deletable; the
 * button's listener gets this adapter and the item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.CListView;

import java.util.ArrayList;

/**
 * The simple list's rows: the item's title, and a remove button on items that may be removed.
 */
public final class CListAdapter extends BaseAdapter {
    final CListView listView;
    final Context context;
    /**
     * The caller's list is held by reference and read directly by getCount and getView, so after
     * changing it call notifyDataSetChanged.
     */
    final ArrayList<ListItemData> items;

    public CListAdapter(CListView listView, Context context, ArrayList<ListItemData> items) {
        this.listView = listView;
        this.context = context;
        this.items = items;
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        ListItemData item = items.get(position);
        // A new row is built on every call and the recycled view is ignored, so no row keeps stale
        // state.
        LinearLayout row = new LinearLayout(context);
        TextView title = new TextView(context);
        // With a price, two spaces separate it from the title: "Tea" with price text "5" shows
        // "Tea  5".
        title.setText(item.title + (item.price == null ? "" : "  " + item.price.getText()));
        // Width 0 with weight 1 lets the title take all the width the remove button leaves.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (item.deletable) {
            Button remove = new Button(context);
            remove.setText(R.string.list_remove);
            // The listener is given the item itself rather than its position.
            remove.setOnClickListener(new ListRemoveClickListener(this, item));
            row.addView(remove);
        }
        return row;
    }
}
