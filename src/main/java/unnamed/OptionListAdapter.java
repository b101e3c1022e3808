package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.OptionListActivity;

import java.util.ArrayList;

/**
 * 选项列表适配器
 *
 */
public final class OptionListAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  /**
   * This initial empty list is always replaced in the constructor.
   */
  ArrayList items = new ArrayList();
  final OptionListActivity activity;

  public OptionListAdapter(OptionListActivity optionListActivity, Context context, ArrayList paramArrayList)
  {
    super();
    this.activity = optionListActivity;
    this.items = paramArrayList;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Unlike the coupon adapter, the id here is the option's optionId, not its position.
    return ((OptionItem)this.items.get(paramInt)).optionId;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    OptionItem localOptionItem = (OptionItem)this.items.get(paramInt);
    // A null item is skipped and the recycled view is returned as is, which may be null.
    if (localOptionItem != null)
    {
      OptionViewHolder localOptionViewHolder;
      // The tag is cast without a type check, so only OptionViewHolder tags may be on views
      // recycled into this list.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localOptionViewHolder = (OptionViewHolder)paramView.getTag();
      }
      else
      {
        localOptionViewHolder = new OptionViewHolder(this);
        paramView = this.inflater.inflate(2130903148, null);
        localOptionViewHolder.title = ((TextView)paramView.findViewById(2131361877));
        localOptionViewHolder.icon = ((ImageView)paramView.findViewById(2131361868));
        paramView.setTag(localOptionViewHolder);
      }
      localOptionViewHolder.title.setText(localOptionItem.title);
      Object localObject;
      // In shifted mode the icon for position 0 is icon_menu0, positions 1 to 5 use icon_menu2 to
      // icon_menu6, so icon_menu1 is skipped, and positions above 5 keep the previous icon.
      if (this.activity.useShiftedIcons)
      {
          switch (paramInt)
          {
            case 0:
              localOptionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + paramInt));
              break;
            case 1:
              localOptionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
              break;
            case 2:
              localOptionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
              break;
            case 3:
              localOptionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
              break;
            case 4:
              localOptionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
              break;
            case 5:
              localOptionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + (paramInt + 1)));
              break;
            default:
              break;
          }
      }else
        localOptionViewHolder.icon.setImageResource(NetworkUtil.getDrawableId(this.activity, "icon_menu" + paramInt));
      // The click action follows optionId rather than position; an unknown id leaves any listener
      // from a recycled row in place.
      switch (localOptionItem.optionId)
      {
        case 1:
            localObject = new OptionListener1(this);
          paramView.setOnClickListener((View.OnClickListener)localObject);
          break;
        case 2:
            localObject = new SettingsButtonListener(this);
          paramView.setOnClickListener((View.OnClickListener)localObject);
          break;
        case 3:
            localObject = new UpdateHolder(this);
          paramView.setOnClickListener((View.OnClickListener)localObject);
          break;
        case 4:
            localObject = new OptionListener4(this);
          paramView.setOnClickListener((View.OnClickListener)localObject);
          break;
        case 5:
            localObject = new AccountHolder(this);
          paramView.setOnClickListener((View.OnClickListener)localObject);
          break;
        case 6:
            localObject = new OptionListener6(this);
          paramView.setOnClickListener((View.OnClickListener)localObject);
          break;
        case 7:
            localObject = new LogoutHolder(this);
          paramView.setOnClickListener((View.OnClickListener)localObject);
          break;
        default:
          break;
      }
        // The touch listener is replaced on every bind so it always carries the current position.
        localObject = new OptionTouchListener(this, paramInt);
      paramView.setOnTouchListener((View.OnTouchListener)localObject);
      // This resets the whole list's background on every row bind.
      this.activity.listView.setBackgroundResource(2130837825);
    }
    return paramView;
  }
}
