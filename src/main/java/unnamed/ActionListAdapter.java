/*
 * Turns a list of ActionItem entries into menu rows, each an icon, a title and a click listener.
 * getView reuses a row only when its tag holds an ActionViewHolder, then chooses the row's look by
 * actionType. Four built-in types get a fixed icon, string and listener. Every other type goes
 * through an ordered chain of tests on actionId, zid and the title to pick a local icon, and falls
 * back to loading the item's icon URL. The menu bar supplies resources and the image loader; the
 * activity supplies the match strings and the inflater.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.BaseMenuBar;

import java.util.ArrayList;

public final class ActionListAdapter extends BaseAdapter
{

  /**
   * Read by the menu click listeners built here through their adapter reference, so it stays
   * package-visible.
   */
  final BaseMenuBar bar;
  Activity activity;
  /**
   * Raw list: getView casts each element to ActionItem, so every entry must be one or null.
   */
  private ArrayList dataList;
  String sourceId;
  private LayoutInflater inflater;
  
  public ActionListAdapter(BaseMenuBar bar, Activity activity, ArrayList dataList, String sourceId)
  {
    this.bar = bar;
    this.activity = activity;
    this.dataList = dataList;
    this.sourceId = sourceId;
    // The inflater is fetched once from the activity and reused for every row.
    inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }
  
  public final int getCount()
  {
    return this.dataList.size();
  }
  
  public final Object getItem(int position)
  {
    return this.dataList.get(position);
  }
  
  public final long getItemId(int position)
  {
    // The id is just the position, so it moves with the item when the list changes.
    return position;
  }
  
  public final View getView(int position, View v, ViewGroup parent)
  {
    ActionItem actionItem = (ActionItem)this.dataList.get(position);
    ActionViewHolder vHolder;
    int k = R.layout.action_list_item;
    if (actionItem != null) {
      // A recycled view is reused only when its tag is an ActionViewHolder; otherwise a fresh row
      // is inflated and its holder is stored in the tag, so later calls skip the findViewById
      // lookups.
      if ((v == null) || (v.getTag() == null) || (!(v.getTag() instanceof ActionViewHolder))) {
        vHolder = new ActionViewHolder(this);
        v = inflater.inflate(k, null);
        vHolder.icon = ((ImageView)v.findViewById(R.id.icon_image));
        vHolder.title = ((TextView)v.findViewById(R.id.title));
        v.setTag(vHolder);
      } else {
        vHolder = (ActionViewHolder)v.getTag();
      }
      // Types 100, 101, 102 and 105 are the built-in home, options, page and refresh entries; each
      // gets a new listener that holds this adapter.
      switch (actionItem.actionType)
      {
      case 100:
        vHolder.icon.setBackgroundResource(R.drawable.menu_icon_home);
        vHolder.title.setText(bar.getResources().getString(R.string.menu_home));
        v.setOnClickListener(new MenuHomeClickListener(this));
        break;
      case 101:
        vHolder.icon.setBackgroundResource(R.drawable.menu_icon_options);
        vHolder.title.setText(bar.getResources().getString(R.string.menu_options));
        v.setOnClickListener(new MenuOptionClickListener(this));
        break;
      case 102:
        vHolder.icon.setBackgroundResource(R.drawable.menu_icon_page);
        vHolder.title.setText(bar.getResources().getString(R.string.menu_page));
        v.setOnClickListener(new MenuCallbackClickListener(this));
        break;
      case 105:
        vHolder.icon.setBackgroundResource(R.drawable.menu_icon_refresh);
        vHolder.title.setText(bar.getResources().getString(R.string.menu_refresh));
        v.setOnClickListener(new MenuExtraClickListener(this));
        break;
      default:
        // i holds the chosen drawable id, and 0 means no local icon matched. The tests run in
        // order and the first match wins: for actionId 500 with a title holding both the order and
        // the cart match strings, the order icon is used. If any test throws, i stays 0 and the
        // icon URL path is taken.
        int i = 0;
        try
        {
          String title = actionItem.title;
          // Ids 401 and 800 match by id alone. Most other tests need actionId 500 plus a match
          // string in the title. Search, share, help and about test only the title, for any
          // actionId, and a bare 500 gets its own icon last.
          if (actionItem.actionId == 401) i = R.drawable.menu_icon_401;
          else if ((actionItem.zid == 5) && (actionItem.actionId == 1) && (title.indexOf(activity.getString(R.string.menu_match_comment)) != -1)) i = R.drawable.menu_icon_comment;
          else if ((actionItem.actionId == 500) && (title.indexOf(activity.getString(R.string.menu_match_order)) != -1)) i = R.drawable.menu_icon_order;
          else if ((actionItem.actionId == 500) && (title.indexOf(activity.getString(R.string.menu_match_cart)) != -1)) i = R.drawable.menu_icon_cart;
          else if (actionItem.actionId == 800) i = R.drawable.menu_icon_800;
          else if ((actionItem.actionId == 500) && (title.indexOf(activity.getString(R.string.menu_match_user)) != -1)) i = R.drawable.menu_icon_user;
          else if ((actionItem.actionId == 500) && (title.indexOf(activity.getString(R.string.menu_match_message)) != -1)) i = R.drawable.menu_icon_message;
          else if ((actionItem.actionId == 500) && (title.indexOf(activity.getString(R.string.menu_match_collect)) != -1)) i = R.drawable.menu_icon_collect;
          else if ((title.indexOf(activity.getString(R.string.menu_match_search)) != -1) || (title.indexOf(activity.getString(R.string.menu_match_find)) != -1)) i = R.drawable.menu_icon_search;
          else if (title.indexOf(activity.getString(R.string.menu_match_share)) != -1) i = R.drawable.menu_icon_share;
          else if (title.indexOf(activity.getString(R.string.menu_match_help)) != -1) i = R.drawable.menu_icon_help;
          else if (title.indexOf(activity.getString(R.string.menu_match_about)) != -1) i = R.drawable.menu_icon_about; 
          else if (actionItem.actionId == 500) i = R.drawable.menu_icon_500;
        }
        catch (Exception e) {}
          
        // A local drawable takes priority; only when none matched is a non-empty iconUrl loaded.
        if (i != 0)
        {
          vHolder.icon.setBackgroundResource(i);
        }
        else if (!actionItem.iconUrl.equals(""))
        {
          // Every "32x32" in the URL becomes "64x64", so ".../a_32x32.png" turns into
          // ".../a_64x64.png" before loading at 128 by 128. The change is written back into the
          // item.
          actionItem.iconUrl = actionItem.iconUrl.replace("32x32", "64x64");
          BaseMenuBar.getImageLoader(bar).loadImage(activity, actionItem.iconUrl, vHolder.icon, null, 128, 128, null, 0);
        }
          
        // Text is set only for a non-empty title; with an empty title a recycled row keeps the
        // text it already had.
        if (!actionItem.title.equals("")) vHolder.title.setText(actionItem.title);
        // The listener carries the item itself, so each row launches its own action.
        v.setOnClickListener(new MenuActionClickListener(this, actionItem));
        break;
      }
    }
    return v;
  }
}
