/*
 * Supplies the rows of the image viewer's action list from a list of ActionItem objects, with each
 * position also serving as the item id. getView reuses a recycled row when its tag holds an
 * ItemViewHolder. Otherwise it inflates action_list_item and caches the row's icon and title views
 * in a new holder. The row is then filled according to the item's actionType.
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
import cn.zhui.client2398887.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  /**
   * Package-visible so that HomeClickListener can start the main activity from it.
   */
  Context context;
  private ArrayList items;
  private LayoutInflater inflater;

  public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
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
    // Because the position is the id, an id stays tied to an item only while the list is
    // unchanged.
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    ItemViewHolder holder;
    // The tag check skips recycled views that carry no tag or a tag of another type; those get a
    // fresh row.
    if ((view != null) && (view.getTag() != null) && ((view.getTag() instanceof ItemViewHolder)))
    {
      holder = (ItemViewHolder)view.getTag();
    }
    else
    {
      holder = new ItemViewHolder(this);
      view = this.inflater.inflate(R.layout.action_list_item, null);
      holder.icon = ((ImageView)view.findViewById(R.id.icon_image));
      holder.title = ((TextView)view.findViewById(R.id.title));
      view.setTag(holder);
    }
    ActionItem actionItem = (ActionItem)this.items.get(position);
    // Other types clear the recycled row's old icon, title and listener.
    switch (actionItem.actionType)
    {
    // Type 100 is the home row: it gets the home icon and title and returns to the main activity
    // on click.
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_home));
      holder.title.setText(this.activity.getResources().getString(R.string.menu_home));
      view.setOnClickListener(new HomeClickListener(this));
      break;
    // Type 105 is the refresh row: its click runs ImageViewerTask again with the activity's image
    // source.
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.menu_icon_refresh));
      holder.title.setText(this.activity.getResources().getString(R.string.menu_refresh));
      view.setOnClickListener(new ListItemClickListener(this));
      break;
    default:
      holder.icon.setBackgroundDrawable(null);
      holder.title.setText("");
      view.setOnClickListener(null);
      break;
    }
    return view;
  }
}
