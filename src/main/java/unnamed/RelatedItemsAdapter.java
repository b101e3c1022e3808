package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.CommodityDetailPageView;

import java.util.ArrayList;

/**
 * List adapter for the related items held by the detail view.
 */
public final class RelatedItemsAdapter extends BaseAdapter
{
  BaseActivity activity;
  private LayoutInflater inflater;
  private ArrayList items;

  public RelatedItemsAdapter(CommodityDetailPageView paramCommodityDetailPageView, BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
    // The list is taken from the view once; later changes need a new adapter.
    this.items = CommodityDetailPageView.getRelatedItems(paramCommodityDetailPageView);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    RelatedItem localRelatedItem = (RelatedItem)this.items.get(paramInt);
    // A null item returns the convert view unchanged, which may be null.
    if (localRelatedItem != null)
    {
      ItemViewHolder localItemViewHolder;
      // Recycled rows reuse their holder; new rows are inflated and tagged with one.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localItemViewHolder = (ItemViewHolder)paramView.getTag();
      }
      else
      {
        localItemViewHolder = new ItemViewHolder(this, (byte)0);
        paramView = this.inflater.inflate(2130903065, null);
        localItemViewHolder.image = ((ImageView)paramView.findViewById(2131361887));
        localItemViewHolder.text = ((TextView)paramView.findViewById(2131361888));
        paramView.setTag(localItemViewHolder);
      }
      // An empty image or title clears what a recycled row showed before.
      if (!localRelatedItem.imageUrl.equals(""))
      {
        // Thumbnails are requested at 96 dp square, converted to pixels for this screen.
        int i = NetworkUtil.dipToPx(this.activity, 96.0F);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localRelatedItem.imageUrl, i, i), localItemViewHolder.image, this.activity.defaultImage, i, i, null, 0);
      }
      else localItemViewHolder.image.setImageDrawable(null);
      if (!localRelatedItem.title.equals(""))
        localItemViewHolder.text.setText(localRelatedItem.title);
      else localItemViewHolder.text.setText("");
      paramView.setOnClickListener(new RelatedItemClickListener(this, localRelatedItem));
    }
    return paramView;
  }
}
