/*
 * Turns a list of shop items into grid cells, built in code for each position; update swaps the
 * list and asks the grid to redraw. Cell pictures come through the activity's shared ImageLoader,
 * with the activity's default image as placeholder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;

import java.util.ArrayList;

/**
 * The image-text grid's cells: a shop's picture over its name; a tap runs its first action.
 */
public final class ImgTxtGridAdapter extends BaseAdapter {
    private BaseActivity activity;
    private ArrayList<ShopItem> items;

    public ImgTxtGridAdapter(BaseActivity activity, ArrayList<ShopItem> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * The new list replaces the old reference without copying; the grid rereads it through
     * getCount and getView.
     */
    public final void update(ArrayList<ShopItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when update reorders the list.
        return position;
    }

    /**
     * The recycled view passed in is ignored, and a new cell is built on every call.
     */
    public final View getView(int position, View view, ViewGroup parent) {
        final ShopItem item = items.get(position);
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        // Cells are square at half the screen width: a 720 px screen gives 360 by 360. The same
        // size is asked of the server through getImageUrl.
        int size = activity.screenWidth / 2;
        cell.addView(image, new LinearLayout.LayoutParams(size, size));
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
        TextView title = new TextView(activity);
        title.setText(item.title);
        cell.addView(title);
        cell.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An item with no actions does nothing when tapped.
                if (item.actions.size() > 0) ActionLauncher.launch(activity, item.actions.get(0), null);
            }
        });
        return cell;
    }
}
