/*
 * Adapter over a list of image URL strings for the detail page that shows each one in a
 * goods_picture_item row as a screen-wide picture. Rows are recycled with the ImageView itself
 * stored as the tag, and every bind asks the activity's image loader for the picture at the row's
 * size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopDetailPageView;

import java.util.List;

public final class ImageAdapter extends BaseAdapter {
  private WeShopDetailPageView detailView;
  private LayoutInflater inflater;
  private List imageUrls;

  public ImageAdapter(WeShopDetailPageView view, List imageUrls) {
    this.detailView = view;
    this.imageUrls = imageUrls;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
  }

  @Override
  public final int getCount() {
    return this.imageUrls.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.imageUrls.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ImageView imageView;
    if (convertView == null) {
      convertView = this.inflater.inflate(R.layout.goods_picture_item, null);
      imageView = (ImageView) convertView.findViewById(R.id.icon);
      // Sizes are set only when a row is inflated; recycled rows keep them. Height is width times
      // 739 over 1000 in integer math, so a 1080-pixel screen gives 798120 / 1000 = 798.
      imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView).screenWidth;
      imageView.getLayoutParams().height = (WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      convertView.setTag(imageView);
    } else {
      imageView = (ImageView) convertView.getTag();
    }
    // The URL is requested at the same width and height as the view, and the list entries must be
    // Strings.
    WeShopDetailPageView.getActivity(this.detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.detailView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.detailView), (String) this.imageUrls.get(position), WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000), imageView, WeShopDetailPageView.getActivity(this.detailView).defaultImage, WeShopDetailPageView.getActivity(this.detailView).screenWidth, WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000, null, 0);
    return convertView;
  }
}
