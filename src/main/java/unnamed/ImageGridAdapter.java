/*
 * Supplies square picture cells to the detail page's picture grid, one per PicItem in the list,
 * each opening its user's home page on tap through ImageClickListener. The view field is
 * package-private so that listener can reach the page's activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2398887.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 详情页图片列表的Adapter，点击进入用户主页
 */

public final class ImageGridAdapter extends BaseAdapter {
    private ArrayList items;
    final WeShopDetailPageView view;  // 详情页View

    /**
     * 构造函数
     *
     * @param view  详情页View
     * @param items 图片数据列表
     */
    public ImageGridAdapter(WeShopDetailPageView view, ArrayList items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift if the list is reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Items are cast to PicItem, so the list may hold only PicItem or null entries.
        final PicItem info = (PicItem) this.items.get(position);
        if(info != null) {
            // A new ImageView is built on every call instead of reusing convertView; its side is
            // one eighth of the screen width, e.g. 90 pixels on a 720-pixel screen, and the image
            // is loaded at that same size.
            ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.view));
            imageView.setLayoutParams(new AbsListView.LayoutParams(WeShopDetailPageView.getActivity(this.view).screenWidth / 8,
                    WeShopDetailPageView.getActivity(this.view).screenWidth / 8));
            WeShopDetailPageView.getActivity(this.view).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.view),
                    info.imageUrl, imageView, WeShopDetailPageView.getActivity(this.view).screenWidth / 8,
                    WeShopDetailPageView.getActivity(this.view).screenWidth / 8, null, 0);
            imageView.setOnClickListener(new ImageClickListener(this, info));
            convertView = imageView;
        }
        // For a null item convertView is returned as passed in.
        return convertView;
    }
}
