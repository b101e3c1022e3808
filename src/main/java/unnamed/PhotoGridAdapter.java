/*
 * Grid adapter that shows one image cell per photo item, backed by the grid view's photo-item
 * list, which ListRefresher reassigns and notifies on later pages. Images are requested by width
 * only, at the grid's cell size. Tapping a cell starts a fresh load for that photo through
 * PhotoClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.component.MyGridImageView;
import cn.zhui.client2398887.view.CListGridView;

import java.util.ArrayList;

public final class PhotoGridAdapter extends BaseAdapter {



	/**
	 * PhotoClickListener reads this to reach the grid's request state.
	 */
	final CListGridView gridView;
	ArrayList photos;

	private BaseActivity activity;

	PhotoGridAdapter(CListGridView gridView, BaseActivity activity)
	{
		super();
		this.gridView = gridView;
		this.photos = CListGridView.getPhotoItems(gridView);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView = null;

		if (convertView == null) {
			PhotoItem item = (PhotoItem) photos.get(position);
			// A null item with no view to recycle yields null instead of a cell.
			if (item == null) return imageView;
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView),CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		}
		else {
			imageView = (MyGridImageView) convertView;
		}
		PhotoItem item = (PhotoItem) photos.get(position);
		// The height argument is 0 here, while the shop grid passes the cell size for both
		// dimensions.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrlByWidth(activity,  item.imageUrl, CListGridView.getCellSize(gridView)),imageView,  activity.defaultImage, CListGridView.getCellSize(gridView), 0, null, 0);
		imageView.setClickable(true);

		imageView.setOnClickListener(new PhotoClickListener(this, item));

		return imageView;
	}
}
