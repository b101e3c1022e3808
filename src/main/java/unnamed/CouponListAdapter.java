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
    /**
     * Used only for inflating rows and loading strings and drawables; the owning activity is held
     * separately in activity.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Held as passed in, not copied, so the caller's later changes to the list show up once the
     * adapter is notified.
     */
    private ArrayList items;
    /**
     * Package-visible so the coupon click listeners can reach the activity through the adapter.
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

    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // The cast fails with a ClassCastException if the list holds anything other than
        // CouponItem.
        CouponItem giftItem = (CouponItem)this.items.get(position);
        // Types 1 and 3 share one layout family and type 2 uses another; any other type falls to
        // default and returns the recycled view unchanged, or null when none is passed in.
        switch (giftItem.type)
        {
        default:
            break;
        case 1:
        case 3:
            // A recordId of 0 selects the plain layout without buttons; any other value selects
            // the detail layout with use and view buttons.
            if (giftItem.recordId == 0)
            {
                CouponViewHolder giftViewHolder2;
                // The instanceof check matters because rows of different holder types share one
                // recycled pool, so a recycled view may carry another holder.
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponViewHolder)))
                {
                    giftViewHolder2 = (CouponViewHolder)convertView.getTag();
                }
                else
                {
                    giftViewHolder2 = new CouponViewHolder(activity);
                    // Inflating with a null parent means the root layout params of the row XML are
                    // not applied.
                    convertView = this.inflater.inflate(R.layout.coupon_plain_item, null);
                    giftViewHolder2.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
                    giftViewHolder2.title = ((TextView)convertView.findViewById(R.id.coupon_title));
                    giftViewHolder2.subtitle = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
                    giftViewHolder2.expireText = ((TextView)convertView.findViewById(R.id.item_title));
                    giftViewHolder2.usageText = ((TextView)convertView.findViewById(R.id.coupon_usage));
                    convertView.setTag(giftViewHolder2);
                }
                giftViewHolder2.title.setText(giftItem.title);
                // A recycled row keeps the old subtitle when holder is null, because the text is
                // not cleared.
                if (giftItem.holder != null)
                    giftViewHolder2.subtitle.setText(giftItem.holder.getName());
                if (giftItem.condition != null)
                {
                    // Visibility is set in both branches so that a recycled row does not keep the
                    // state of an earlier item.
                    giftViewHolder2.expireText.setVisibility(View.VISIBLE);
                    giftViewHolder2.expireText.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), giftItem.condition.description));
                }
                else
                {
                    giftViewHolder2.expireText.setVisibility(View.GONE);
                }
                if (giftItem.hasDateRange)
                {
                    // Dashes in the dates become dots, so a start of 2020-01-05 is shown as
                    // 2020.01.05, joined to the end date by a dash.
                    giftViewHolder2.usageText.setText(this.context.getResources().getString(R.string.coupon_valid) + giftItem.startDate.replace("-", ".") + "-" + giftItem.endDate.replace("-", "."));
                }
                else
                {
                    giftViewHolder2.usageText.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
                }
                // The icon is set only for types 1 and 3; this branch is reached for no other
                // type.
                if (giftItem.type == 1)
                {
                    giftViewHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_detail));
                    break;
                }
                if (giftItem.type != 3)
                    break;
                giftViewHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_plain));
                break;
            }
            else
            {
                // The detail layout is also used by the type 2 branch with a non-zero recordId, so
                // both branches must find the same view ids.
                CouponDetailViewHolder giftDetailViewHolder2;
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
                {
                    giftDetailViewHolder2 = (CouponDetailViewHolder)convertView.getTag();
                }
                else
                {
                    giftDetailViewHolder2 = new CouponDetailViewHolder(activity);
                    convertView = this.inflater.inflate(R.layout.coupon_detail_item, null);
                    giftDetailViewHolder2.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
                    giftDetailViewHolder2.title = ((TextView)convertView.findViewById(R.id.coupon_title));
                    giftDetailViewHolder2.subtitle = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
                    giftDetailViewHolder2.amountText = ((TextView)convertView.findViewById(R.id.item_title));
                    giftDetailViewHolder2.noteText = ((TextView)convertView.findViewById(R.id.coupon_note));
                    giftDetailViewHolder2.useButton = ((TextView)convertView.findViewById(R.id.coupon_use));
                    giftDetailViewHolder2.viewButton = ((TextView)convertView.findViewById(R.id.coupon_view));
                    giftDetailViewHolder2.expireLabel = ((TextView)convertView.findViewById(R.id.status_text));
                    convertView.setTag(giftDetailViewHolder2);
                }
                giftDetailViewHolder2.title.setText(giftItem.title);
                giftDetailViewHolder2.subtitle.setVisibility(View.VISIBLE);
                if (giftItem.type == 1)
                {
                    giftDetailViewHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_detail));
                }
                else
                {
                    if (giftItem.type == 3)
                    {
                        giftDetailViewHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_plain));
                    }
                }
                if (giftItem.holder != null)
                    giftDetailViewHolder2.subtitle.setText(giftItem.holder.getName());
                // The format string takes two arguments, amount then limit, in that order.
                giftDetailViewHolder2.amountText.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), new Object[]{giftItem.amount, giftItem.limit}));
                // An empty or null note clears the note that a recycled view showed before.
                if ((giftItem.note != null) && (!giftItem.note.equals("")))
                    giftDetailViewHolder2.noteText.setText(giftItem.note);
                else
                    giftDetailViewHolder2.noteText.setText("");
                if (giftItem.condition != null)
                {
                    giftDetailViewHolder2.expireLabel.setVisibility(View.VISIBLE);
                    giftDetailViewHolder2.expireLabel.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), new Object[]{giftItem.condition.description}));
                }
                else
                {
                    giftDetailViewHolder2.expireLabel.setVisibility(View.GONE);
                }
                // New listeners are attached on every bind, so a recycled row always acts on the
                // item it currently shows.
                giftDetailViewHolder2.useButton.setOnClickListener(new UseCouponListener(this, giftItem));
                giftDetailViewHolder2.viewButton.setOnClickListener(new ViewCouponListener(this, giftItem));
                break;
            }
        // Case 1 and 3 always leave through a break, so control never falls through to this case.
        case 2:
            if (giftItem.recordId == 0)
            {
                CouponSimpleViewHolder giftViewHolder4;
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponSimpleViewHolder)))
                {
                    giftViewHolder4 = (CouponSimpleViewHolder)convertView.getTag();
                }
                else
                {
                    giftViewHolder4 = new CouponSimpleViewHolder(activity);
                    convertView = this.inflater.inflate(R.layout.coupon_simple_item, null);
                    giftViewHolder4.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
                    giftViewHolder4.title = ((TextView)convertView.findViewById(R.id.coupon_title));
                    giftViewHolder4.detail = ((TextView)convertView.findViewById(R.id.coupon_usage));
                    convertView.setTag(giftViewHolder4);
                }
                giftViewHolder4.title.setText(giftItem.title);
                giftViewHolder4.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_simple));
                if (giftItem.hasDateRange)
                {
                    giftViewHolder4.detail.setText(this.context.getResources().getString(R.string.coupon_valid) + giftItem.startDate.replace("-", ".") + "-" + giftItem.endDate.replace("-", "."));
                    return convertView;
                }
                giftViewHolder4.detail.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
                return convertView;
            }
            else
            {
                CouponDetailViewHolder giftDetailViewHolder1;
                if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CouponDetailViewHolder)))
                {
                    giftDetailViewHolder1 = (CouponDetailViewHolder)convertView.getTag();
                }
                else
                {
                    giftDetailViewHolder1 = new CouponDetailViewHolder(activity);
                    convertView = this.inflater.inflate(R.layout.coupon_detail_item, null);
                    giftDetailViewHolder1.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
                    giftDetailViewHolder1.title = ((TextView)convertView.findViewById(R.id.coupon_title));
                    giftDetailViewHolder1.subtitle = ((TextView)convertView.findViewById(R.id.coupon_subtitle));
                    giftDetailViewHolder1.amountText = ((TextView)convertView.findViewById(R.id.item_title));
                    giftDetailViewHolder1.noteText = ((TextView)convertView.findViewById(R.id.coupon_note));
                    giftDetailViewHolder1.useButton = ((TextView)convertView.findViewById(R.id.coupon_use));
                    giftDetailViewHolder1.viewButton = ((TextView)convertView.findViewById(R.id.coupon_view));
                    giftDetailViewHolder1.expireLabel = ((TextView)convertView.findViewById(R.id.status_text));
                    convertView.setTag(giftDetailViewHolder1);
                }
                // Type 2 rows always hide the expiry label and subtitle; the subtitle text is
                // still set below but stays hidden.
                giftDetailViewHolder1.expireLabel.setVisibility(View.GONE);
                giftDetailViewHolder1.subtitle.setVisibility(View.GONE);
                giftDetailViewHolder1.title.setText(giftItem.title);
                giftDetailViewHolder1.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_icon_simple));
                if (giftItem.holder != null)
                    giftDetailViewHolder1.subtitle.setText(giftItem.holder.getName());
                giftDetailViewHolder1.amountText.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), new Object[]{giftItem.amount, giftItem.limit}));
                if ((giftItem.note != null) && (!giftItem.note.equals("")))
                    giftDetailViewHolder1.noteText.setText(giftItem.note);
                else
                    giftDetailViewHolder1.noteText.setText("");
                // These listeners call the same activity actions as the non-expired ones, using
                // the same recordId.
                giftDetailViewHolder1.useButton.setOnClickListener(new ExpiredUseCouponListener(this, giftItem));
                giftDetailViewHolder1.viewButton.setOnClickListener(new ExpiredViewCouponListener(this, giftItem));
                return convertView;
            }
        }
        return convertView;
    }
}
