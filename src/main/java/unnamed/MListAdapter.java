/*
 * List adapter for the M list view. It binds each ListItemData to a recycled simple row showing an
 * icon, an HTML-formatted title and a price, and hides the other row parts. It also attaches a
 * click listener that launches the item's action. The data applier replaces the items list from
 * outside and then calls notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.MListView;

import java.util.List;

public final class MListAdapter extends BaseListAdapter {
	
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so that the row click listener can reach the list view's activity.
     */
    final MListView listView;
    /**
     * The data applier swaps this list directly, and getCount and getItem read it on each call.
     */
    List items;

    /**
     * 构造函数进行初始化
     * @param listView
     * @param baseactivity
     * @param scrollListener
     * @param list
     */
    public MListAdapter(MListView listView, BaseActivity activity, ListScrollListener scrollListener, List items)
    {
    	super(activity, scrollListener, items);
    	this.listView = listView;
    	this.activity = activity;
    	this.inflater = LayoutInflater.from(activity);
    	this.items = items;
    }
    
    /**
     * 返回内容长度
     * return int
     */
    @Override
    public int getCount() {
        return this.items.size();
    }
    
    /**
     * 返回内容
     * return items
     */
    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Row IDs are just positions, so an item's ID changes when earlier items are inserted or
        // removed.
        return position;
    }
    
    /**
     * 绑定列表项视图
     * return convertView
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent)
    {
    	ListItemData listItemData = (ListItemData)this.items.get(position);
    	MListItemHolder holder;
    	// A new row is inflated and its views are looked up only once. The holder is stored as the
    	// row's tag, so recycled rows skip the findViewById calls.
    	if (convertView == null) {
    		holder = new MListItemHolder(listView);
    		convertView = this.inflater.inflate(R.layout.default_bitem_simple, null);
    		holder.iconView = (ImageView)convertView.findViewById(R.id.icon_img);
    		holder.titleView = (TextView)convertView.findViewById(R.id.title_text);
    		holder.subtitleView = (TextView)convertView.findViewById(R.id.subtitle);
    		holder.priceView = (TextView)convertView.findViewById(R.id.price_text);
    		holder.tagView = (TextView)convertView.findViewById(R.id.tag_img);
    		holder.arrowView = (ImageView)convertView.findViewById(R.id.arrow_img);
    		holder.badgeView = (TextView)convertView.findViewById(R.id.badge_img);
    		convertView.setTag(holder);
    	} else {
    		holder = (MListItemHolder)convertView.getTag();
    	}
    	// Only the first image is shown, and an empty first entry hides the icon. The images list
    	// must hold at least one entry for get(0).
    	if (!listItemData.images.get(0).equals("")) {
    		holder.iconView.setVisibility(View.VISIBLE);
    		// 95 dp converted to pixels gives one square size, used both to request a scaled image
    		// URL and as the load target size.
    		int size = NetworkUtil.dipToPx(this.activity, 95.0F);
    		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, listItemData.images.get(0), size, size), holder.iconView, this.activity.defaultImage, size, size, null, 0);
    	} else {
    		holder.iconView.setVisibility(View.GONE);
    	}
    	if (!listItemData.title.equals("")) {
    		holder.titleView.setVisibility(View.VISIBLE);
    		holder.titleView.setText(Html.fromHtml(listItemData.title));
    	} else {
    		holder.titleView.setVisibility(View.GONE);
    	}
    	if (listItemData.price != null) {
    		holder.priceView.setVisibility(View.VISIBLE);
    		holder.priceView.setText(listItemData.price.getText());
    	} else {
    		holder.priceView.setVisibility(View.GONE);
    	}
    	// Hidden on every bind, so these parts never show in this adapter's rows, whether new or
    	// recycled.
    	holder.subtitleView.setVisibility(View.GONE);
    	holder.tagView.setVisibility(View.GONE);
    	holder.arrowView.setVisibility(View.GONE);
    	holder.badgeView.setVisibility(View.GONE);
    	// A new listener is set on each bind, so a recycled row launches the action of the item it
    	// now shows.
    	convertView.setOnClickListener(new MListItemClickListener(this, listItemData));
    	return convertView;
    }
}
