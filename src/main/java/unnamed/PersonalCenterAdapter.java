/*
 * Shows a list of ListItemData as rows of two entries side by side, each entry a square picture
 * above a title. Row position p holds items 2p and 2p+1. Each entry gets its own click listener
 * bound to its item: the first listener class for the left entry and the second for the right.
 * Every getView call builds a fresh row and does not reuse the offered view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * A user's home entries, two a row: picture and title each; a tap opens the entry.
 */
public final class PersonalCenterAdapter extends BaseAdapter {
    final WeShopPersonalCenterView centerView;
    final BaseActivity activity;
    private ArrayList<ListItemData> items;

    public PersonalCenterAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, ArrayList<ListItemData> items) {
        this.centerView = centerView;
        this.activity = activity;
        this.items = items;
    }

    public final int getCount() {
        // Rounds up so an odd last item still gets a row: 5 items give (5+1)/2 = 3 rows.
        return (items.size() + 1) / 2;
    }

    public final Object getItem(int position) {
        // Returns only the row's left entry.
        return items.get(position * 2);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        PersonalCenterViewHolder holder = new PersonalCenterViewHolder(centerView);
        LinearLayout row = new LinearLayout(activity);
        holder.topLayout = entry(row, position * 2);
        // The right slot stays null when the list length is odd and this is the last row. For
        // example, at position 2 of 5 items, index 5 is not below 5.
        holder.bottomLayout = position * 2 + 1 < items.size() ? entry(row, position * 2 + 1) : null;
        holder.topLayout.setOnClickListener(new PersonalCenterFirstClickListener(this, items.get(position * 2)));
        if (holder.bottomLayout != null) holder.bottomLayout.setOnClickListener(new PersonalCenterSecondClickListener(this, items.get(position * 2 + 1)));
        row.setTag(holder);
        return row;
    }

    private LinearLayout entry(LinearLayout row, int index) {
        ListItemData item = items.get(index);
        LinearLayout entry = new LinearLayout(activity);
        entry.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(activity);
        // Each picture is square, a quarter of the screen width on a side.
        entry.addView(icon, new LinearLayout.LayoutParams(activity.screenWidth / 4, activity.screenWidth / 4));
        // Only the item's first image is shown, so each item needs at least one image.
        activity.imageLoader.loadImage(activity, item.images.get(0), icon, activity.defaultImage, 0, 0, null, 0);
        TextView title = new TextView(activity);
        title.setText(item.title);
        entry.addView(title);
        // Zero width with weight 1 splits a two-entry row equally, and a lone last entry takes the
        // whole row.
        row.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return entry;
    }
}
