/*
 * List adapter for the related-items list on the detail page. It reads its list from the view
 * once, at construction, and renders each entry as an image and a title. Row views are recycled
 * through an ItemViewHolder kept in the view tag, and tapping a row goes to
 * RelatedItemClickListener with that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class RelatedItemsAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * Raw list taken from the view at construction; getView casts each entry to RelatedItem.
   */
  private ArrayList items;

  public RelatedItemsAdapter(CommodityDetailPageView commodityDetailPageView, BaseActivity activity)
  {
    this.activity = activity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.items = CommodityDetailPageView.getRelatedItems(commodityDetailPageView);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Every row reports id 0.
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    RelatedItem relatedItem = (RelatedItem)this.items.get(position);
    // A null entry returns convertView unchanged, which may be null if no row was recycled.
    if (relatedItem != null)
    {
      ItemViewHolder itemViewHolder;
      // A recycled row without a tag is inflated fresh, because the holder is needed to reach its
      // views.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        itemViewHolder = (ItemViewHolder)convertView.getTag();
      }
      else
      {
        itemViewHolder = new ItemViewHolder(this);
        convertView = this.inflater.inflate(R.layout.related_item, null);
        itemViewHolder.image = ((ImageView)convertView.findViewById(R.id.related_image));
        itemViewHolder.text = ((TextView)convertView.findViewById(R.id.related_text));
        convertView.setTag(itemViewHolder);
      }
      // An empty image or title clears what a recycled row showed before.
      if (!relatedItem.imageUrl.equals(""))
      {
        // Images are requested at 96 dp converted to pixels for both width and height.
        int size = NetworkUtil.dipToPx(this.activity, 96.0F);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, relatedItem.imageUrl, size, size), itemViewHolder.image, this.activity.defaultImage, size, size, null, 0);
      }
      else itemViewHolder.image.setImageDrawable(null);
      if (!relatedItem.title.equals(""))
        itemViewHolder.text.setText(relatedItem.title);
      else itemViewHolder.text.setText("");
      // A new listener is set on every bind, so a recycled row opens the item it now shows.
      convertView.setOnClickListener(new RelatedItemClickListener(this, relatedItem));
    }
    return convertView;
  }
}
