/*
 * Builds each cart row in code from a ListItemData. A row holds a 96-pixel icon loaded through the
 * activity's image loader, a title that takes the spare width, the price after a prefix string and
 * the count after a multiplier string. A tap on the row passes that item's action to
 * ActionLauncher. The adapter reads the list it was given on each call, so the same list must be
 * changed to change the rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopCartView;

import java.util.ArrayList;

/**
 * The cart's rows: picture, name, price and count; a tap opens the goods.
 */
public final class ShopCartAdapter extends BaseAdapter {
    private WeShopCartView cartView;
    private BaseActivity activity;
    private ArrayList<ListItemData> items;

    public ShopCartAdapter(WeShopCartView cartView, BaseActivity activity, ArrayList<ListItemData> items) {
        this.cartView = cartView;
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
     * The convertView argument is ignored, so every call builds a new row and a new
     * CartItemHolder.
     */
    public final View getView(int position, View view, ViewGroup parent) {
        // Final so that the click listener below captures this position's item rather than a later
        // one.
        final ListItemData item = items.get(position);
        CartItemHolder holder = new CartItemHolder(cartView);
        LinearLayout row = new LinearLayout(activity);
        holder.iconView = new ImageView(activity);
        row.addView(holder.iconView, new LinearLayout.LayoutParams(96, 96));
        // Needs at least one image in the item, because only images.get(0) is shown.
        activity.imageLoader.loadImage(activity, item.images.get(0), holder.iconView, activity.defaultImage, 96, 96, null, 0);
        holder.titleView = new TextView(activity);
        holder.titleView.setText(item.title);
        // Width 0 with weight 1 gives the title all the width that the icon, price and count
        // leave.
        row.addView(holder.titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        holder.priceView = new TextView(activity);
        holder.priceView.setText(activity.getString(R.string.price_prefix) + item.price.getText());
        row.addView(holder.priceView);
        holder.countView = new TextView(activity);
        holder.countView.setText(activity.getString(R.string.shop_item_multiplie) + item.count);
        row.addView(holder.countView);
        row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ActionLauncher.launch(activity, item.action, null);
            }
        });
        return row;
    }
}
