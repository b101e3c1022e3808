/*
 * Fills the coupon list from CouponItem objects, picking one of three row layouts per coupon from
 * its type and recordId. Types 1 and 3 use a plain row when recordId is 0, and otherwise a detail
 * row with use and view buttons. Type 2 uses a simple row, or the detail row with expired
 * listeners. Each layout keeps its own holder class as the view tag, and the button listeners call
 * back into MyCouponActivity through the activity field.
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
import cn.zhui.client2398887.MyCouponActivity;

import java.util.ArrayList;

/**
 * 优惠券列表适配器
 *
 */
public final class CouponListAdapter extends BaseAdapter
{
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items;
    /**
     * Read by the click listeners to call MyCouponActivity.useCoupon and viewCoupon.
     */
    final MyCouponActivity activity;

    public CouponListAdapter(MyCouponActivity myCouponActivity, Context context, ArrayList items)
    {
        super();
        this.activity = myCouponActivity;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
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
     * The row position doubles as the id, so ids follow the list order, not the coupon.
     */
    public final long getItemId(int position)
    {
        return position;
    }

    /**
     * Each call binds the fields of the chosen holder, because a recycled row still shows the
     * previous coupon's values.
     */
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CouponItem coupon = (CouponItem)this.items.get(position);
        // Any type other than 1, 2 or 3 goes to default and returns convertView as it was passed,
        // without binding.
        switch (coupon.type)
        {
        default:
            break;
        case 1:
        case 3:
            // recordId 0 selects the plain layout without buttons; any other value selects the
            // detail layout.
            if (coupon.recordId == 0)
            {
                CouponViewHolder holder;
                // The instanceof test matters because the list mixes three layouts. A recycled row
                // built for another holder type is not reused, and a fresh coupon_plain_item is
                // inflated instead.
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponViewHolder)))
                {
                    holder = (CouponViewHolder)convertView.getTag();
                }
                else
                {
                    holder = new CouponViewHolder(activity);
                    convertView = this.inflater.inflate(R.layout.coupon_plain_item, null);
                    holder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
                    holder.title = ((TextView)convertView.findViewById(R.id.coupon_title));
                    holder.subtitle = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
                    holder.expireText = ((TextView)convertView.findViewById(R.id.item_title));
                    holder.usageText = ((TextView)convertView.findViewById(R.id.coupon_usage));
                    convertView.setTag(holder);
                }
                holder.title.setText(coupon.title);
                if (coupon.holder != null)
                    holder.subtitle.setText(coupon.holder.getName());
                // The condition line is shown only when a condition exists and is hidden
                // otherwise, so a recycled row does not keep an old condition.
                if (coupon.condition != null)
                {
                    holder.expireText.setVisibility(View.VISIBLE);
                    holder.expireText.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), coupon.condition.description));
                }
                else
                {
                    holder.expireText.setVisibility(View.GONE);
                }
                if (coupon.hasDateRange)
                {
                    // Dashes in both dates become dots, and the two dates are joined by one dash.
                    // A start "a-b-c" and an end "d-e-f" give the valid label followed by
                    // "a.b.c-d.e.f".
                    holder.usageText.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                }
                else
                {
                    // Without a date range the label reads the valid text followed by the no-limit
                    // text.
                    holder.usageText.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
                }
                // Type 1 takes the detail icon and type 3 the plain icon; only those two types
                // reach this branch.
                if (coupon.type == 1)
                {
                    holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_detail));
                    break;
                }
                if (coupon.type != 3)
                    break;
                holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_plain));
                break;
            }
            else
            {
                CouponDetailViewHolder detailHolder;
                // Same reuse test as above. A row last bound by the expired branch is reused here
                // too, since both branches use CouponDetailViewHolder with the same layout.
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
                {
                    detailHolder = (CouponDetailViewHolder)convertView.getTag();
                }
                else
                {
                    detailHolder = new CouponDetailViewHolder(activity);
                    convertView = this.inflater.inflate(R.layout.coupon_detail_item, null);
                    detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
                    detailHolder.title = ((TextView)convertView.findViewById(R.id.coupon_title));
                    detailHolder.subtitle = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
                    detailHolder.amountText = ((TextView)convertView.findViewById(R.id.item_title));
                    detailHolder.noteText = ((TextView)convertView.findViewById(R.id.coupon_note));
                    detailHolder.useButton = ((TextView)convertView.findViewById(R.id.coupon_use));
                    detailHolder.viewButton = ((TextView)convertView.findViewById(R.id.coupon_view));
                    detailHolder.expireLabel = ((TextView)convertView.findViewById(R.id.status_text));
                    convertView.setTag(detailHolder);
                }
                detailHolder.title.setText(coupon.title);
                // Made visible again because the expired branch hides the subtitle on the same
                // layout, and a recycled row may come from there.
                detailHolder.subtitle.setVisibility(View.VISIBLE);
                if (coupon.type == 1)
                {
                    detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_detail));
                }
                else
                {
                    if (coupon.type == 3)
                    {
                        detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_plain));
                    }
                }
                if (coupon.holder != null)
                    detailHolder.subtitle.setText(coupon.holder.getName());
                // The coupon_amount format string receives amount and then limit as its two
                // arguments.
                detailHolder.amountText.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), coupon.amount, coupon.limit));
                // An empty or null note clears the note that a recycled view showed before.
                if ((coupon.note != null) && (!coupon.note.equals("")))
                    detailHolder.noteText.setText(coupon.note);
                else
                    detailHolder.noteText.setText("");
                if (coupon.condition != null)
                {
                    // Same show-or-hide rule as the condition line of the plain row.
                    detailHolder.expireLabel.setVisibility(View.VISIBLE);
                    detailHolder.expireLabel.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), coupon.condition.description));
                }
                else
                {
                    detailHolder.expireLabel.setVisibility(View.GONE);
                }
                // New listeners on every bind tie the buttons to this coupon; keeping the old ones
                // would act on the coupon the row showed before.
                detailHolder.useButton.setOnClickListener(new UseCouponListener(this, coupon));
                detailHolder.viewButton.setOnClickListener(new ViewCouponListener(this, coupon));
                break;
            }
        // Reached only by type 2, since the case 1 and 3 branches both end with break before it.
        case 2:
            // recordId 0 gives the simple layout with only title, icon and validity; otherwise the
            // detail layout is bound with expired listeners.
            if (coupon.recordId == 0)
            {
                CouponSimpleViewHolder simpleHolder;
                // Simple rows have their own holder type, so rows tagged by other layouts are
                // inflated again.
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponSimpleViewHolder)))
                {
                    simpleHolder = (CouponSimpleViewHolder)convertView.getTag();
                }
                else
                {
                    simpleHolder = new CouponSimpleViewHolder(activity);
                    convertView = this.inflater.inflate(R.layout.coupon_simple_item, null);
                    simpleHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
                    simpleHolder.title = ((TextView)convertView.findViewById(R.id.coupon_title));
                    simpleHolder.detail = ((TextView)convertView.findViewById(R.id.coupon_usage));
                    convertView.setTag(simpleHolder);
                }
                simpleHolder.title.setText(coupon.title);
                simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_simple));
                if (coupon.hasDateRange)
                {
                    simpleHolder.detail.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
                    // The simple branch returns directly instead of breaking, which yields the
                    // same view.
                    return convertView;
                }
                simpleHolder.detail.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
                return convertView;
            }
            else
            {
                CouponDetailViewHolder expiredHolder;
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
                {
                    expiredHolder = (CouponDetailViewHolder)convertView.getTag();
                }
                else
                {
                    expiredHolder = new CouponDetailViewHolder(activity);
                    convertView = this.inflater.inflate(R.layout.coupon_detail_item, null);
                    expiredHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
                    expiredHolder.title = ((TextView)convertView.findViewById(R.id.coupon_title));
                    expiredHolder.subtitle = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
                    expiredHolder.amountText = ((TextView)convertView.findViewById(R.id.item_title));
                    expiredHolder.noteText = ((TextView)convertView.findViewById(R.id.coupon_note));
                    expiredHolder.useButton = ((TextView)convertView.findViewById(R.id.coupon_use));
                    expiredHolder.viewButton = ((TextView)convertView.findViewById(R.id.coupon_view));
                    expiredHolder.expireLabel = ((TextView)convertView.findViewById(R.id.status_text));
                    convertView.setTag(expiredHolder);
                }
                // Hidden on every expired row, so no condition shows here and the subtitle text
                // set below stays invisible.
                expiredHolder.expireLabel.setVisibility(View.GONE);
                expiredHolder.subtitle.setVisibility(View.GONE);
                expiredHolder.title.setText(coupon.title);
                // Expired rows always use the simple icon, whatever type they carry.
                expiredHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_simple));
                if (coupon.holder != null)
                    expiredHolder.subtitle.setText(coupon.holder.getName());
                expiredHolder.amountText.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), coupon.amount, coupon.limit));
                if ((coupon.note != null) && (!coupon.note.equals("")))
                    expiredHolder.noteText.setText(coupon.note);
                else
                    expiredHolder.noteText.setText("");
                // These listeners pass recordId to the same MyCouponActivity methods as the detail
                // row's listeners.
                expiredHolder.useButton.setOnClickListener(new ExpiredUseCouponListener(this, coupon));
                expiredHolder.viewButton.setOnClickListener(new ExpiredViewCouponListener(this, coupon));
                return convertView;
            }
        }
        // Reached after the type 1 and 3 branches and by any other type.
        return convertView;
    }
}
