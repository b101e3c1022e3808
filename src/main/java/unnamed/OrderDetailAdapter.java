/*
 * Feeds an order's detail rows into a list and picks one of two layouts for each row. A row whose
 * OrderDetailItem has a product shows that product's image, brand, name, parameters, price and
 * count, plus up to two action buttons. Every other row shows the order summary, which comes from
 * the shared OrderDetailInfo rather than from the row itself. Clicks on a product row and on its
 * two buttons go to listener objects that receive this adapter and the row's item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter
{
    /**
     * Package-visible, so the listener objects that receive this adapter can reach the activity
     * through it.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    private OrderDetailInfo detail;

    /**
     * The inflater comes from the activity's system services. The detail is held by reference, so
     * changes to detail.items appear on the next getView.
     */
    public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetailInfo detail)
    {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.detail = detail;
    }

    @Override
    public int getCount()
    {
        // Each entry of detail.items is one row, summary rows included, so the count equals that
        // list's size.
        return detail.items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return detail.items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        OrderItemViewHolder orderItemHolder = null;
        OrderSummaryViewHolder orderSummaryHolder = null;
        // For a null item nothing is bound, and convertView is returned as it was passed in.
        OrderDetailItem detailItem = detail.items.get(position);
        if (detailItem != null)
        {
            // rows with a product show the item, the others show the order summary
            if (detailItem.product != null)
            {
                // A new holder and layout are made when there is no view to reuse or the view has
                // no tag. Otherwise the holder is taken from the tag, which must then be an
                // OrderItemViewHolder or the cast fails.
                if (convertView == null || convertView.getTag() == null)
                {
                    orderItemHolder = new OrderItemViewHolder(this);
                    convertView = inflater.inflate(R.layout.weshop_order_detail_tableitem, null);
                    orderItemHolder.imageView = (ImageView) convertView.findViewById(R.id.item_imgview);
                    orderItemHolder.brandView = (TextView) convertView.findViewById(R.id.item_brand);
                    orderItemHolder.nameView = (TextView) convertView.findViewById(R.id.item_name);
                    orderItemHolder.paramView = (TextView) convertView.findViewById(R.id.item_paramname);
                    orderItemHolder.priceView = (TextView) convertView.findViewById(R.id.item_price);
                    orderItemHolder.countView = (TextView) convertView.findViewById(R.id.item_count);
                    orderItemHolder.firstActionView = (TextView) convertView.findViewById(R.id.item_action1);
                    orderItemHolder.secondActionView = (TextView) convertView.findViewById(R.id.item_action2);
                }
                else
                    orderItemHolder = (OrderItemViewHolder) convertView.getTag();

                // The image URL goes through ApiClient.getImageUrlByWidth with width 0 before it
                // is loaded into the holder's image view.
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrlByWidth(activity, detailItem.imageUrl, 0),
                        orderItemHolder.imageView, 0, 0, null, 0);
                // A null or empty brand hides the brand view with GONE, so it takes no space in
                // the row.
                if (detailItem.brand != null && !detailItem.brand.equals(""))
                {
                    orderItemHolder.brandView.setVisibility(View.VISIBLE);
                    orderItemHolder.brandView.setText(detailItem.brand);
                }
                else
                    orderItemHolder.brandView.setVisibility(View.GONE);
                orderItemHolder.nameView.setText(detailItem.name);
                orderItemHolder.paramView.setText(detailItem.paramName);
                orderItemHolder.priceView.setText(detailItem.price.getText());
                // The count text is the multiply string from resources followed by the number; a
                // count of 3, for example, appends 3 to that prefix.
                orderItemHolder.countView.setText(activity.getString(R.string.shop_item_multiplie) + detailItem.count);
                // With no action list both buttons are hidden. Otherwise each button shows only if
                // the list is long enough and its entry is non-null, so a one-entry list shows the
                // first button and hides the second.
                if (detailItem.actions == null)
                {
                    orderItemHolder.firstActionView.setVisibility(View.GONE);
                    orderItemHolder.secondActionView.setVisibility(View.GONE);
                }
                else
                {
                    if (detailItem.actions.size() > 0 && detailItem.actions.get(0) != null)
                    {
                        orderItemHolder.firstActionView.setVisibility(View.VISIBLE);
                        orderItemHolder.firstActionView.setText(detailItem.actions.get(0).title);
                        // Action type 244 and DISPUTE get the gray order_action_bg with dark gray
                        // text. Every other type gets the orange button with white text.
                        if (detailItem.actions.get(0).actionType == 244 || detailItem.actions.get(0).actionType == ActionLauncher.DISPUTE)
                        {
                            orderItemHolder.firstActionView.setBackgroundResource(R.drawable.order_action_bg);
                            orderItemHolder.firstActionView.setTextColor(activity.getResources().getColor(R.color.dark_gray));
                        }
                        else
                        {
                            orderItemHolder.firstActionView.setBackgroundResource(R.drawable.button_orange);
                            orderItemHolder.firstActionView.setTextColor(Color.WHITE);
                        }
                        // Each button gets a new listener bound to this row's item, since a reused
                        // view may still hold a listener for another row.
                        orderItemHolder.firstActionView.setOnClickListener(new OrderActionClickListener(this, detailItem));
                    }
                    else
                        orderItemHolder.firstActionView.setVisibility(View.GONE);
                    if (detailItem.actions.size() > 1 && detailItem.actions.get(1) != null)
                    {
                        orderItemHolder.secondActionView.setVisibility(View.VISIBLE);
                        orderItemHolder.secondActionView.setText(detailItem.actions.get(1).title);
                        if (detailItem.actions.get(1).actionType == 244 || detailItem.actions.get(1).actionType == ActionLauncher.DISPUTE)
                        {
                            orderItemHolder.secondActionView.setBackgroundResource(R.drawable.order_action_bg);
                            orderItemHolder.secondActionView.setTextColor(activity.getResources().getColor(R.color.dark_gray));
                        }
                        else
                        {
                            orderItemHolder.secondActionView.setBackgroundResource(R.drawable.button_orange);
                            orderItemHolder.secondActionView.setTextColor(Color.WHITE);
                        }
                        orderItemHolder.secondActionView.setOnClickListener(new OrderSecondActionClickListener(this, detailItem));
                    }
                    else
                        orderItemHolder.secondActionView.setVisibility(View.GONE);
                }
                // The whole row is clickable through OrderItemClickListener for the same item.
                convertView.setOnClickListener(new OrderItemClickListener(this, detailItem));
            }
            else
            {
                if (convertView == null || convertView.getTag() == null)
                {
                    orderSummaryHolder = new OrderSummaryViewHolder(this);
                    convertView = inflater.inflate(R.layout.weshop_order_detail_groupitem, null);
                    orderSummaryHolder.orderIdView = (TextView) convertView.findViewById(R.id.order_id);
                    orderSummaryHolder.orderDateView = (TextView) convertView.findViewById(R.id.order_date);
                    orderSummaryHolder.orderStatusView = (TextView) convertView.findViewById(R.id.order_status);
                    orderSummaryHolder.orderPriceView = (TextView) convertView.findViewById(R.id.order_price);
                    orderSummaryHolder.orderDescView = (TextView) convertView.findViewById(R.id.order_desc);
                }
                else
                    orderSummaryHolder = (OrderSummaryViewHolder) convertView.getTag();
                // Summary rows read orderInfo and priceInfo from the shared detail, so every
                // summary row shows the same order data at any position.
                orderSummaryHolder.orderIdView.setText(detail.orderInfo.orderId);
                orderSummaryHolder.orderDateView.setText(detail.orderInfo.orderDate);
                orderSummaryHolder.orderStatusView.setText(detail.orderInfo.orderStatus);
                orderSummaryHolder.orderPriceView.setText(detail.priceInfo.totalPrice);
                orderSummaryHolder.orderDescView.setText(detail.priceInfo.description);
                
            }
        }
        return convertView;
    }
}
