/*
 * Grid adapter that shows one square image cell per shop item. It starts with the grid view's
 * shop-item list, and on pages after the first ListRefresher assigns the grown list and calls
 * notifyDataSetChanged. Each cell's image URL comes from ApiClient at the grid's cell size and
 * goes to the activity's image loader. Tapping a cell hands its item to GridItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.component.MyGridImageView;
import cn.zhui.client2398887.view.CListGridView;

import java.util.ArrayList;

/**
 * Grid adapter that shows the images of the shop items.
 */
public final class GridImageAdapter extends BaseAdapter {

    /**
     * The parent list grid view from which this adapter is instantiated.
     */
    private CListGridView gridView;

/**
 * ListRefresher reads and reassigns this directly when a later page arrives.
 */
ArrayList items;

BaseActivity activity;

GridImageAdapter(CListGridView gridView, BaseActivity activity)
    {
        super();
        this.gridView = gridView;
        this.items = CListGridView.getShopItems(gridView);
        this.activity = activity;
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

    public final View getView(final int position, View convertView, ViewGroup parent) {
        MyGridImageView imageView = null;

        final ShopItem item = (ShopItem)items.get(position);
        if (convertView == null) {
            if (item == null) return imageView;
            imageView = new MyGridImageView(activity, true);
            // New cells are cell size by cell size, e.g. a cell size of 120 gives a 120x120 cell,
            // matching the width and height asked for in the image URL.
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView),CListGridView.getCellSize(gridView)));
            imageView.setAdjustViewBounds(false);
        }
        else {
            imageView = (MyGridImageView) convertView;
        }
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,  item.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)),imageView,  activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
        imageView.setClickable(true);
        // The listener is replaced on every bind, so a recycled cell acts on the item now at this
        // position.
        imageView.setOnClickListener(new GridItemClickListener(this, item));
        return imageView;
    }
}
