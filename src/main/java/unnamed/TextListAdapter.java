/*
 * Adapter over a raw list whose entries must all be PhotoItem objects. Each row is a new plain
 * TextView holding that photo's title.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.CListFullView;

import java.util.ArrayList;

/**
 * The full list's photo rows: one line of text for each photo.
 */
public final class TextListAdapter extends BaseAdapter {
    private BaseActivity activity;
    /**
     * Raw and public. getView casts each entry to PhotoItem, so any other kind of entry throws
     * ClassCastException when its row is drawn.
     */
    public ArrayList items;

    public TextListAdapter(CListFullView view, BaseActivity activity, ActionItem sourceItem, ArrayList items) {
        this.activity = activity;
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

    /**
     * There is no recycling: each call builds a fresh TextView.
     */
    public final View getView(int position, View view, ViewGroup parent) {
        TextView row = new TextView(activity);
        row.setText(((PhotoItem) items.get(position)).title);
        return row;
    }
}
