/*
 * Feeds shop rows to the list through BaseListAdapter, which gets the same activity, scroll
 * listener and shop list. getItemView inflates shop_item and caches its five views in an
 * AroundShopViewHolder tag. It then fills them from the ShopItem at that position: the logo
 * through the activity's image loader, then address, business hours, distance and a discount
 * badge.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.RoundImageView;
import cn.zhui.client2398887.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter {
    private BaseActivity activity;
    private WeShopAroundView aroundView;
    /**
     * The constructor replaces this with the caller's list, the same object given to the
     * superclass, so shops the view appends appear after notifyDataSetChanged.
     */
    private ArrayList shops = new ArrayList();
    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return this.shops.get(position);
    }

    AroundShopAdapter(final WeShopAroundView aroundView, final BaseActivity activity, ListScrollListener scrollListener, ArrayList shops, final ListView listView) {
        super(activity, scrollListener, shops);
        this.aroundView = aroundView;
        this.activity = activity;
        this.shops = shops;
        inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return shops.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        View view;
        AroundShopViewHolder holder;

        // A row whose tag is not this adapter's holder is inflated anew instead of being cast.
        if ((convertView == null) || (convertView.getTag() == null) || !(convertView.getTag() instanceof AroundShopViewHolder)) {
            view = inflater.inflate(R.layout.shop_item, null);
            holder = new AroundShopViewHolder(aroundView);
            holder.avatarView = (RoundImageView) view.findViewById(R.id.holder_avatar);
            holder.discountView = (TextView) view.findViewById(R.id.holder_rebate);
            holder.addressView = (TextView) view.findViewById(R.id.holder_add);
            holder.hoursView = (TextView) view.findViewById(R.id.holder_latime);
            holder.distanceView = (TextView) view.findViewById(R.id.holder_distance);
            view.setTag(holder);
        } else {
            holder = (AroundShopViewHolder) convertView.getTag();
            view = convertView;
        }

        // A null entry leaves a recycled row with the contents it had before.
        ShopItem shopItem = (ShopItem) shops.get(position);

        // Empty logo, address or distance values clear what a recycled row showed before.
        if (shopItem != null) {
            // Logo, address, hours and distance must be non-null, since equals is called on each.
            // Logos are requested at 70 by 70 for the round avatar.
            if (!shopItem.logoUrl.equals(""))
                activity.imageLoader.loadImage(activity, shopItem.logoUrl, holder.avatarView, 70, 70, "", 0);
            else
                holder.avatarView.setImageDrawable(null);

            if (!shopItem.address.equals(""))
                holder.addressView.setText(shopItem.address);
            else
                holder.addressView.setText("");

            // Hours always carry the fixed prefix, and an empty value shows a placeholder after it
            // instead of a blank.
            if (!shopItem.businessHours.equals(""))
                holder.hoursView.setText("营业时间: " + shopItem.businessHours);
            else
                holder.hoursView.setText("营业时间: 暂无");

            if (!shopItem.distance.equals(""))
                holder.distanceView.setText(shopItem.distance);
            else
                holder.distanceView.setText("");

            // Only discount type 1 shows the badge, with its text on the orange color. Any other
            // type hides it with INVISIBLE, which keeps its layout space.
            switch (shopItem.discountType) {
                case 1: {
                    holder.discountView.setVisibility(View.VISIBLE);
                    holder.discountView.setText("折");
                    holder.discountView.setBackgroundColor(aroundView.getResources().getColor(R.color.n2_orange));
                    break;
                }
                default: {
                    holder.discountView.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }

        return view;
    }
}
