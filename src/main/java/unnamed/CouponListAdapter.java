package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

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

    public CouponListAdapter(MyCouponActivity myCouponActivity, Context paramContext, ArrayList paramArrayList)
    {
        super();
        this.activity = myCouponActivity;
        this.items = paramArrayList;
        this.context = paramContext;
        this.inflater = LayoutInflater.from(this.context);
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
        // The position doubles as the id, so ids are not stable across list changes.
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // The cast fails with a ClassCastException if the list holds anything other than
        // CouponItem.
        CouponItem localGiftItem = (CouponItem)this.items.get(paramInt);
        // Types 1 and 3 share one layout family and type 2 uses another; any other type falls to
        // default and returns the recycled view unchanged, or null when none is passed in.
        switch (localGiftItem.type)
        {
        default:
            break;
        case 1:
        case 3:
            // A recordId of 0 selects the plain layout without buttons; any other value selects
            // the detail layout with use and view buttons.
            if (localGiftItem.recordId == 0)
            {
                CouponViewHolder localGiftViewHolder2;
                // The instanceof check matters because rows of different holder types share one
                // recycled pool, so a recycled view may carry another holder.
                if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponViewHolder)))
                {
                    localGiftViewHolder2 = (CouponViewHolder)paramView.getTag();
                }
                else
                {
                    localGiftViewHolder2 = new CouponViewHolder(activity);
                    // Inflating with a null parent means the root layout params of the row XML are
                    // not applied.
                    paramView = this.inflater.inflate(2130903141, null);
                    localGiftViewHolder2.icon = ((ImageView)paramView.findViewById(2131362050));
                    localGiftViewHolder2.title = ((TextView)paramView.findViewById(2131362008));
                    localGiftViewHolder2.subtitle = ((TextView)paramView.findViewById(2131362133));
                    localGiftViewHolder2.expireText = ((TextView)paramView.findViewById(2131361976));
                    localGiftViewHolder2.usageText = ((TextView)paramView.findViewById(2131362132));
                    paramView.setTag(localGiftViewHolder2);
                }
                localGiftViewHolder2.title.setText(localGiftItem.title);
                // A recycled row keeps the old subtitle when holder is null, because the text is
                // not cleared.
                if (localGiftItem.holder != null)
                    localGiftViewHolder2.subtitle.setText(localGiftItem.holder.getName());
                if (localGiftItem.condition != null)
                {
                    // Visibility is set in both branches so that a recycled row does not keep the
                    // state of an earlier item.
                    localGiftViewHolder2.expireText.setVisibility(0);
                    localGiftViewHolder2.expireText.setText(String.format(this.activity.getResources().getString(2131165670), localGiftItem.condition.description));
                }
                else
                {
                    localGiftViewHolder2.expireText.setVisibility(8);
                }
                if (localGiftItem.hasDateRange)
                {
                    // Dashes in the dates become dots, so a start of 2020-01-05 is shown as
                    // 2020.01.05, joined to the end date by a dash.
                    localGiftViewHolder2.usageText.setText(this.context.getResources().getString(2131165669) + localGiftItem.startDate.replace("-", ".") + "-" + localGiftItem.endDate.replace("-", "."));
                }
                else
                {
                    localGiftViewHolder2.usageText.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
                }
                // The icon is set only for types 1 and 3; this branch is reached for no other
                // type.
                if (localGiftItem.type == 1)
                {
                    localGiftViewHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
                    break;
                }
                if (localGiftItem.type != 3)
                    break;
                localGiftViewHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
                break;
            }
            else
            {
                // The detail layout is also used by the type 2 branch with a non-zero recordId, so
                // both branches must find the same view ids.
                CouponDetailViewHolder localGiftDetailViewHolder2;
                if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponDetailViewHolder)))
                {
                    localGiftDetailViewHolder2 = (CouponDetailViewHolder)paramView.getTag();
                }
                else
                {
                    localGiftDetailViewHolder2 = new CouponDetailViewHolder(activity);
                    paramView = this.inflater.inflate(2130903142, null);
                    localGiftDetailViewHolder2.icon = ((ImageView)paramView.findViewById(2131362050));
                    localGiftDetailViewHolder2.title = ((TextView)paramView.findViewById(2131362008));
                    localGiftDetailViewHolder2.subtitle = ((TextView)paramView.findViewById(2131362133));
                    localGiftDetailViewHolder2.amountText = ((TextView)paramView.findViewById(2131361976));
                    localGiftDetailViewHolder2.noteText = ((TextView)paramView.findViewById(2131362135));
                    localGiftDetailViewHolder2.useButton = ((TextView)paramView.findViewById(2131362137));
                    localGiftDetailViewHolder2.viewButton = ((TextView)paramView.findViewById(2131362136));
                    localGiftDetailViewHolder2.expireLabel = ((TextView)paramView.findViewById(2131362134));
                    paramView.setTag(localGiftDetailViewHolder2);
                }
                localGiftDetailViewHolder2.title.setText(localGiftItem.title);
                localGiftDetailViewHolder2.subtitle.setVisibility(0);
                if (localGiftItem.type == 1)
                {
                    localGiftDetailViewHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(2130837793));
                }
                else
                {
                    if (localGiftItem.type == 3)
                    {
                        localGiftDetailViewHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(2130837635));
                    }
                }
                if (localGiftItem.holder != null)
                    localGiftDetailViewHolder2.subtitle.setText(localGiftItem.holder.getName());
                // The format string takes two arguments, amount then limit, in that order.
                localGiftDetailViewHolder2.amountText.setText(String.format(this.activity.getResources().getString(2131165680), new Object[]{localGiftItem.amount, localGiftItem.limit}));
                // An empty or null note clears the note that a recycled view showed before.
                if ((localGiftItem.note != null) && (!localGiftItem.note.equals("")))
                    localGiftDetailViewHolder2.noteText.setText(localGiftItem.note);
                else
                    localGiftDetailViewHolder2.noteText.setText("");
                if (localGiftItem.condition != null)
                {
                    localGiftDetailViewHolder2.expireLabel.setVisibility(0);
                    localGiftDetailViewHolder2.expireLabel.setText(String.format(this.activity.getResources().getString(2131165670), new Object[]{localGiftItem.condition.description}));
                }
                else
                {
                    localGiftDetailViewHolder2.expireLabel.setVisibility(8);
                }
                // New listeners are attached on every bind, so a recycled row always acts on the
                // item it currently shows.
                localGiftDetailViewHolder2.useButton.setOnClickListener(new UseCouponListener(this, localGiftItem));
                localGiftDetailViewHolder2.viewButton.setOnClickListener(new ViewCouponListener(this, localGiftItem));
                break;
            }
        // Case 1 and 3 always leave through a break, so control never falls through to this case.
        case 2:
            if (localGiftItem.recordId == 0)
            {
                CouponSimpleViewHolder localGiftViewHolder4;
                if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponSimpleViewHolder)))
                {
                    localGiftViewHolder4 = (CouponSimpleViewHolder)paramView.getTag();
                }
                else
                {
                    localGiftViewHolder4 = new CouponSimpleViewHolder(activity);
                    paramView = this.inflater.inflate(2130903140, null);
                    localGiftViewHolder4.icon = ((ImageView)paramView.findViewById(2131362050));
                    localGiftViewHolder4.title = ((TextView)paramView.findViewById(2131362008));
                    localGiftViewHolder4.detail = ((TextView)paramView.findViewById(2131362132));
                    paramView.setTag(localGiftViewHolder4);
                }
                localGiftViewHolder4.title.setText(localGiftItem.title);
                localGiftViewHolder4.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
                if (localGiftItem.hasDateRange)
                {
                    localGiftViewHolder4.detail.setText(this.context.getResources().getString(2131165669) + localGiftItem.startDate.replace("-", ".") + "-" + localGiftItem.endDate.replace("-", "."));
                    return paramView;
                }
                localGiftViewHolder4.detail.setText(this.context.getResources().getString(2131165669) + this.context.getResources().getString(2131165668));
                return paramView;
            }
            else
            {
                CouponDetailViewHolder localGiftDetailViewHolder1;
                if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CouponDetailViewHolder)))
                {
                    localGiftDetailViewHolder1 = (CouponDetailViewHolder)paramView.getTag();
                }
                else
                {
                    localGiftDetailViewHolder1 = new CouponDetailViewHolder(activity);
                    paramView = this.inflater.inflate(2130903142, null);
                    localGiftDetailViewHolder1.icon = ((ImageView)paramView.findViewById(2131362050));
                    localGiftDetailViewHolder1.title = ((TextView)paramView.findViewById(2131362008));
                    localGiftDetailViewHolder1.subtitle = ((TextView)paramView.findViewById(2131362133));
                    localGiftDetailViewHolder1.amountText = ((TextView)paramView.findViewById(2131361976));
                    localGiftDetailViewHolder1.noteText = ((TextView)paramView.findViewById(2131362135));
                    localGiftDetailViewHolder1.useButton = ((TextView)paramView.findViewById(2131362137));
                    localGiftDetailViewHolder1.viewButton = ((TextView)paramView.findViewById(2131362136));
                    localGiftDetailViewHolder1.expireLabel = ((TextView)paramView.findViewById(2131362134));
                    paramView.setTag(localGiftDetailViewHolder1);
                }
                // Type 2 rows always hide the expiry label and subtitle; the subtitle text is
                // still set below but stays hidden.
                localGiftDetailViewHolder1.expireLabel.setVisibility(8);
                localGiftDetailViewHolder1.subtitle.setVisibility(8);
                localGiftDetailViewHolder1.title.setText(localGiftItem.title);
                localGiftDetailViewHolder1.icon.setImageDrawable(this.context.getResources().getDrawable(2130837662));
                if (localGiftItem.holder != null)
                    localGiftDetailViewHolder1.subtitle.setText(localGiftItem.holder.getName());
                localGiftDetailViewHolder1.amountText.setText(String.format(this.activity.getResources().getString(2131165680), new Object[]{localGiftItem.amount, localGiftItem.limit}));
                if ((localGiftItem.note != null) && (!localGiftItem.note.equals("")))
                    localGiftDetailViewHolder1.noteText.setText(localGiftItem.note);
                else
                    localGiftDetailViewHolder1.noteText.setText("");
                // These listeners call the same activity actions as the non-expired ones, using
                // the same recordId.
                localGiftDetailViewHolder1.useButton.setOnClickListener(new ExpiredUseCouponListener(this, localGiftItem));
                localGiftDetailViewHolder1.viewButton.setOnClickListener(new ExpiredViewCouponListener(this, localGiftItem));
                return paramView;
            }
        }
        return paramView;
    }
}
