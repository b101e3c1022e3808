/*
 * Fills a list of coupon choices for the cart view, one coupon_choice_item row per CouponItem,
 * reusing rows through a CartSummaryHolder in the view tag. Each row's title is worded by the
 * coupon's type with threshold and amount texts filled into string resources.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartSummaryAdapter extends BaseAdapter {

	private Context context;
    /**
     * Raw list cast to CouponItem on each bind, so it must hold only CouponItem entries.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private WeShopOrderCartView cartView;

    public CartSummaryAdapter(WeShopOrderCartView cartView, Context context, ArrayList items) {
        super();
        this.cartView = cartView;
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // Ids are positions and shift when the list changes.
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        CouponItem item = (CouponItem) items.get(position);
        CartSummaryHolder holder;
        // Only a new row is inflated; a recycled row keeps its holder and only its text is
        // rewritten.
        if (view == null) {
            holder = new CartSummaryHolder(cartView);
            view = inflater.inflate(R.layout.coupon_choice_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.item_title);
            view.setTag(holder);
        } else {
            holder = (CartSummaryHolder) view.getTag();
        }
        holder.titleView = (TextView) view.findViewById(R.id.item_title);
        // Type 1 puts the threshold text, then the amount text, into the discount_threshold
        // format, type 3 puts only the amount into discount_amount, and type 0 shows the fixed
        // choose label.
        if (item.type == 1) {
            holder.titleView.setText(String.format(cartView.getResources().getString(R.string.discount_threshold), item.threshold.text, item.amount.text));
        } else if (item.type == 3) {
            holder.titleView.setText(String.format(cartView.getResources().getString(R.string.discount_amount), item.amount.text));
        }else if(item.type == 0) {
        	// Other types get no text set in this method.
        	holder.titleView.setText(context.getResources().getString(R.string.discount_choose));
        }

        return view;
    }
}
