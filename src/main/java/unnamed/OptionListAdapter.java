/*
 * Shows the option menu rows. Each OptionItem supplies a title; its position picks an icon by
 * resource name, and its optionId picks the click listener. Each bind also sets a touch listener
 * per row and the list background through the activity's listView, so that field must be assigned
 * before rows are drawn.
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
import cn.zhui.client2398887.OptionListActivity;

import java.util.ArrayList;

/**
 * 选项列表适配器
 *
 */
public final class OptionListAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  ArrayList items = new ArrayList();
  final OptionListActivity activity;

  public OptionListAdapter(OptionListActivity optionListActivity, Context context, ArrayList items)
  {
    super();
    this.activity = optionListActivity;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  /**
   * Returns the option id rather than the position, so list callbacks receive the id.
   */
  public final long getItemId(int position)
  {
    return ((OptionItem)this.items.get(position)).optionId;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OptionItem optionItem = (OptionItem)this.items.get(position);
    if (optionItem != null)
    {
      OptionViewHolder optionViewHolder;
      // Only one row layout exists here, so any tagged view is taken as an OptionViewHolder
      // without a type check.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        optionViewHolder = (OptionViewHolder)convertView.getTag();
      }
      else
      {
        optionViewHolder = new OptionViewHolder(this);
        convertView = this.inflater.inflate(R.layout.option_item, null);
        optionViewHolder.title = ((TextView)convertView.findViewById(R.id.option_title));
        optionViewHolder.icon = ((ImageView)convertView.findViewById(R.id.icon));
        convertView.setTag(optionViewHolder);
      }
      optionViewHolder.title.setText(optionItem.title);
      // In shifted mode position 0 still uses icon_menu0, while positions 1 to 5 skip one number:
      // position 1 gives icon_menu2 and position 5 gives icon_menu6. Positions from 6 on get no
      // icon set in this mode.
      if (this.activity.useShiftedIcons)
      {
          switch (position)
          {
            case 0:
              // The name goes to NetworkUtil.getDrawableId and the result is used as the image
              // resource. Without shifting, position N gives icon_menuN; position 3 gives
              // icon_menu3.
              optionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + position));
              break;
            case 1:
              optionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
              break;
            case 2:
              optionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
              break;
            case 3:
              optionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
              break;
            case 4:
              optionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
              break;
            case 5:
              optionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (position + 1)));
              break;
            default:
              break;
          }
      }else
        optionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + position));
      // Ids 1 to 7 each get their own listener holding this adapter; any other id sets no click
      // listener here.
      switch (optionItem.optionId)
      {
        case 1:
          convertView.setOnClickListener(new HomeOptionListener(this));
          break;
        case 2:
          convertView.setOnClickListener(new SettingsButtonListener(this));
          break;
        case 3:
          convertView.setOnClickListener(new UpdateOptionListener(this));
          break;
        case 4:
          convertView.setOnClickListener(new HelpOptionListener(this));
          break;
        case 5:
          convertView.setOnClickListener(new AccountOptionListener(this));
          break;
        case 6:
          convertView.setOnClickListener(new AboutOptionListener(this));
          break;
        case 7:
          convertView.setOnClickListener(new LogoutOptionListener(this));
          break;
        default:
          break;
      }
      // The touch listener carries the position, so it is replaced on every bind.
      convertView.setOnTouchListener(new OptionTouchListener(this, position));
      // Applied to the whole list through the activity's listView field, which OptionListLayout
      // sets before loading options.
      this.activity.listView.setBackgroundResource(R.drawable.option_list_bg);
    }
    return convertView;
  }
}
