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

/**
 * Lists CouponItem entries with the same text rules as the submit-order coupon list.
 */
public final class CartSummaryAdapter extends BaseAdapter {

	private Context context;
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
        return position;
    }

    /**
     * Only types 1, 3 and 0 set text; other types keep the recycled row's text.
     */
    public final View getView(int position, View view, ViewGroup viewgroup) {
        CouponItem item = (CouponItem) items.get(position);
        CartSummaryHolder holder;
        if (view == null) {
            holder = new CartSummaryHolder(cartView);
            view = inflater.inflate(R.layout.coupon_choice_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.item_title);
            view.setTag(holder);
        } else {
            holder = (CartSummaryHolder) view.getTag();
        }
        holder.titleView = (TextView) view.findViewById(R.id.item_title);
        if (item.type == 1) {
            TextView textView1 = holder.titleView;
            String string1 = cartView.getResources().getString(R.string.discount_threshold);
            Object aobj1[] = new Object[2];
            // The threshold fills the first placeholder and the amount the second.
            aobj1[0] = item.threshold.text;
            aobj1[1] = item.amount.text;
            textView1.setText(String.format(string1, aobj1));
        } else if (item.type == 3) {
            TextView textView2 = holder.titleView;
            String string2 = cartView.getResources().getString(R.string.discount_amount);
            Object aobj2[] = new Object[1];
            // Type 3 formats only the amount.
            aobj2[0] = item.amount.text;
            textView2.setText(String.format(string2, aobj2));
        }else if(item.type == 0) {
        	holder.titleView.setText(context.getResources().getString(R.string.discount_choose));
        }

        return view;
    }
}
