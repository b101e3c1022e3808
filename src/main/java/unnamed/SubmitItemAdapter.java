/*
 * Fills the submit view's coupon choice list with one coupon_choice_item row per CouponItem,
 * keeping each row's title view in a SubmitItemHolder tag for reuse. The title wording depends on
 * the coupon type, with threshold and amount texts inserted into string resource formats.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class SubmitItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * Raw list cast to CouponItem on every bind, so any other element type fails with
     * ClassCastException.
     */
    private ArrayList items;
    private LayoutInflater inflater;
    private WeShopOrderSubmitView orderView;

    public SubmitItemAdapter(WeShopOrderSubmitView orderView, Context context, ArrayList items) {
        super();
        this.orderView = orderView;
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
        // The position doubles as the id, so ids move when entries are added or removed.
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewgroup) {
    	CouponItem item = (CouponItem) items.get(position);
        SubmitItemHolder holder;

        // Only a new row is inflated with its holder; a recycled row keeps its own, and only the
        // text below changes.
        if (view == null) {
            holder = new SubmitItemHolder(orderView);
            view = inflater.inflate(R.layout.coupon_choice_item, null);
            holder.textView = (TextView) view.findViewById(R.id.item_title);
            view.setTag(holder);
        } else {
            holder = (SubmitItemHolder) view.getTag();
        }
        holder.textView = (TextView) view.findViewById(R.id.item_title);
        // Type 1 fills the threshold text and then the amount text into discount_threshold, and
        // type 3 fills only the amount into discount_amount.
        if (item.type == 1) {
            holder.textView.setText(String.format(orderView.getResources().getString(R.string.discount_threshold), item.threshold.text, item.amount.text));
        }else if(item.type == 3){
            holder.textView.setText(String.format(orderView.getResources().getString(R.string.discount_amount), item.amount.text));
        }else if(item.type == 0){
        	holder.textView.setText(context.getResources().getString(R.string.discount_choose));
        }
        return view;
    }
}
