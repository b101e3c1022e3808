/*
 * Feeds a list of cart entries in two row kinds: coupon rows show a name, a price and an editable
 * field, while dish rows show title, count, subtitle, detail, note and tag, plus a spec and
 * discount section when the item has specs. Rows are recycled through an OrderCartItemHolder kept
 * in the view tag, and a recycled row whose holder was built for the other kind is inflated again.
 * Dish rows look up the owning cart view's specMap and couponMap by the item's groupId. The coupon
 * found selected there is written back through WeShopOrderCartView.setSelectedCoupon. Each bind
 * attaches new listeners that carry this adapter together with the row's item or position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.BaseActivity;
import cn.zhui.client2398887.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class CartItemAdapter extends BaseAdapter {

    /**
     * Source of the strings for units, spec prompts and coupon labels, and the context the
     * inflater is built from.
     */
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so the listener classes built with this adapter can reach the cart view's
     * maps and static helpers.
     */
    final WeShopOrderCartView cartView;
    /**
     * Raw list that getView casts to CartItem at every index, so any other element type fails with
     * ClassCastException when bound.
     */
    private ArrayList items;
    /**
     * Position of the coupon row whose edit field regains focus on its next bind; the constructor
     * starts it at -1, meaning no row.
     */
    int selectedIndex;

    public CartItemAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity) {
        super();
        selectedIndex = -1;
        this.cartView = cartView;
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(activity);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows are inserted or
        // removed before it.
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        OrderCartItemHolder holder;
        if (view == null) {
            View itemView;
            // Items with a coupon name use the coupon row layout, the rest the dish row layout
            if ((((CartItem)items.get(position)).couponName != null) && !equals(((CartItem)items.get(position)).couponName)) {
                holder = new OrderCartItemHolder(cartView);
                // Inflating with a null parent means the XML root's layout_ attributes are not
                // applied to the row.
                itemView = inflater.inflate(R.layout.order_cart_coupon_item, null);
                holder.nameView = (TextView) itemView.findViewById(R.id.cart_name);
                holder.priceView = (TextView) itemView.findViewById(R.id.cart_price);
                holder.editView = (EditText) itemView.findViewById(R.id.cart_edit);
            } else {
                holder = new OrderCartItemHolder(cartView);
                itemView = inflater.inflate(R.layout.order_cart_dish_item, null);
                holder.titleView = (TextView) itemView.findViewById(R.id.cart_title);
                holder.countView = (TextView) itemView.findViewById(R.id.cart_count);
                holder.subtitleView = (TextView) itemView.findViewById(R.id.cart_subtitle);
                holder.detailView = (TextView) itemView.findViewById(R.id.cart_detail);
                itemView.findViewById(R.id.cart_minus);
                itemView.findViewById(R.id.cart_plus);
                holder.tagView = (TextView) itemView.findViewById(R.id.cart_tag);
                holder.noteView = (TextView) itemView.findViewById(R.id.cart_note);
                holder.actionsLayout = (LinearLayout) itemView.findViewById(R.id.cart_actions);
                holder.discountLayout = (RelativeLayout) itemView.findViewById(R.id.cart_discount_layout);
                holder.extraLayout = (RelativeLayout) itemView.findViewById(R.id.cart_extra_layout);
                holder.statusView = (TextView) itemView.findViewById(R.id.status_text);
                holder.extraView = (TextView) itemView.findViewById(R.id.cart_extra);
            }
            itemView.setTag(holder);
            view = itemView;
        } else {
			// The holder fields left null show which kind of row the recycled view was built as.
			holder = (OrderCartItemHolder) view.getTag();
			// A coupon item landing on a dish-row holder has no name, price or edit views to fill,
			// so a new coupon row replaces the recycled view.
			if ((((CartItem) items.get(position)).couponName != null)
					&& holder.nameView == null) {
				holder = new OrderCartItemHolder(cartView);
				view = inflater.inflate(R.layout.order_cart_coupon_item, null);
				holder.nameView = (TextView) view
						.findViewById(R.id.cart_name);
				holder.priceView = (TextView) view
						.findViewById(R.id.cart_price);
				holder.editView = (EditText) view
						.findViewById(R.id.cart_edit);
				view.setTag(holder);
			} else if ((((CartItem) items.get(position)).couponName == null)
					&& holder.titleView == null) {
				// The reverse case: a dish item on a coupon-row holder gets a newly inflated dish
				// row and holder.
				holder = new OrderCartItemHolder(cartView);
				view = inflater.inflate(R.layout.order_cart_dish_item, null);
				holder.titleView = (TextView) view
						.findViewById(R.id.cart_title);
				holder.countView = (TextView) view
						.findViewById(R.id.cart_count);
				holder.subtitleView = (TextView) view
						.findViewById(R.id.cart_subtitle);
				holder.detailView = (TextView) view
						.findViewById(R.id.cart_detail);
				view.findViewById(R.id.cart_minus);
				view.findViewById(R.id.cart_plus);
				holder.tagView = (TextView) view
						.findViewById(R.id.cart_tag);
				holder.noteView = (TextView) view
						.findViewById(R.id.cart_note);
				holder.actionsLayout = (LinearLayout) view
						.findViewById(R.id.cart_actions);
				holder.discountLayout = (RelativeLayout) view
						.findViewById(R.id.cart_discount_layout);
				holder.extraLayout = (RelativeLayout) view
						.findViewById(R.id.cart_extra_layout);
				holder.statusView = (TextView) view
						.findViewById(R.id.status_text);
				holder.extraView = (TextView) view
						.findViewById(R.id.cart_extra);
				view.setTag(holder);
			}
        }
        CartItem item = (CartItem) items.get(position);
        if ((((CartItem)items.get(position)).couponName != null) && !equals(((CartItem)items.get(position)).couponName)) {
            holder.nameView.setText(item.couponName);
            // Two decimals in the default locale after the cart view's prefix, so a price of 12.5
            // shows as the prefix followed by 12.50.
            holder.priceView.setText(WeShopOrderCartView.getPricePrefix(cartView) + String.format("%.2f", item.price));
            // Built per bind, so the listener always carries this row's current position rather
            // than the one the recycled view last showed.
            holder.editView.setOnTouchListener(new CartItemTouchListener(this, position));
            // A recycled row drops the watcher of the item that it showed before.
            if (holder.watcher != null) holder.editView.removeTextChangedListener(holder.watcher);
            // The watcher is bound to this item, and keeping it on the holder lets the next bind
            // remove it before adding its own.
            holder.watcher = new CartItemTextWatcher(this, item);
            holder.editView.addTextChangedListener(holder.watcher);
            // Focus is cleared on every bind so a recycled field does not keep focus for a
            // different row; only the row at selectedIndex asks for it again.
            holder.editView.clearFocus();
            if (selectedIndex != -1 && selectedIndex == position) {
                holder.editView.requestFocus();
            }
        } else{
            holder.titleView.setText(item.name);
            // The count is the quantity, the unit string and two trailing spaces, so a quantity of
            // 3 shows as 3 followed by the unit.
            holder.countView.setText(item.quantity + activity.getResources().getString(R.string.unit_piece) + "  ");
            holder.subtitleView.setText(item.subtitle);
            holder.detailView.setText(item.detail.getText());
            // For items with specs, specMap and couponMap must both hold a list under groupId, and
            // the spec list must be non-empty for the get(0) below.
            if (item.hasSpecs) {
                holder.extraLayout.setVisibility(View.VISIBLE);
                // Only the first spec's detail is shown in the extra line.
                holder.extraView.setText(((CartSpecInfo)cartView.specMap.get(item.groupId).get(0)).detail);
                holder.actionsLayout.setVisibility(View.VISIBLE);
                boolean couponApplied;
                if (cartView.couponMap.get(item.groupId).size() > 0){
                    holder.discountLayout.setVisibility(View.VISIBLE);
                    couponApplied = false;
                    // Every selected coupon is handled in list order, so with several selected the
                    // last one decides the status text and the stored selection.
                    for (int count = 0; count < cartView.couponMap.get(item.groupId).size(); count++) {
                        CouponItem couponItem = (CouponItem)cartView.couponMap.get(item.groupId).get(count);
                        if (couponItem.selected) {
                            switch (couponItem.type) {
	                            // Type 0 keeps the spec choices shown and clears the selection
	                            // with -1; continue skips the shared assignment below, which is
	                            // already done here.
	                            case 0:
	                            	holder.statusView.setText(activity.getResources().getString(R.string.cart_choose_spec));
	                            	holder.actionsLayout.setVisibility(View.VISIBLE);
	                            	cartView.fillSpecLayout((List)cartView.specMap.get(item.groupId), holder.actionsLayout);
	                            	WeShopOrderCartView.setSelectedCoupon(cartView, -1);
	                            	couponApplied = true;
	                            	continue;
								// Type 1 hides the spec choices and shows the coupon amount
								// followed by the amount-off label.
								case 1:
									holder.actionsLayout.setVisibility(View.GONE);
									holder.statusView.setText(couponItem.amount.text
											+ activity.getResources().getString(R.string.coupon_amount_off));
									WeShopOrderCartView.setSelectedCoupon(cartView, couponItem.id);
									couponApplied = true;
									continue;
								// Type 3 shows the amount followed by the discount label; break
								// falls through to the assignment after the switch.
								case 3:
									holder.actionsLayout.setVisibility(View.GONE);
									holder.statusView.setText(couponItem.amount.text
											+ activity.getResources().getString(R.string.coupon_amount_discount));
									WeShopOrderCartView.setSelectedCoupon(cartView, couponItem.id);
									break;
								default:
									break;
                            }
                            // Reached for type 3 and any unlisted type, so every selected coupon,
                            // whatever its type, marks the item as having a coupon applied.
                            couponApplied = true;
                        }
                    }
                } else{
                    holder.discountLayout.setVisibility(View.GONE);
                    couponApplied = false;
                }

                // Without a selected coupon, a group with more than one spec gets the choose-spec
                // prompt and its spec buttons, while a group with one spec only gets the
                // single-spec label.
                if (!couponApplied)
                    if ((cartView.specMap
                            .get(item.groupId)).size() > 1) {
                        holder.statusView.setText(activity.getResources().getString(R.string.cart_choose_spec));
                        cartView.fillSpecLayout((List)cartView.specMap.get(item.groupId),
                                holder.actionsLayout);
                    } else {
                    	holder.statusView.setText(activity.getResources().getString(R.string.cart_single_spec));
                    }
            }else{
                // Items without specs hide all three sections, which a recycled row may have left
                // visible.
                holder.actionsLayout.setVisibility(View.GONE);
                holder.extraLayout.setVisibility(View.GONE);
                holder.discountLayout.setVisibility(View.GONE);
            }
            // Attached on every dish bind, even when the discount section is hidden, so the
            // listener always holds this row's item.
            holder.discountLayout.setOnClickListener(new CartItemClickListener(this, item));
            // Only noteType 0 hides the note; any other value shows it. The tag below follows the
            // same rule with tagType.
            if (item.noteType == 0) {
                holder.noteView.setVisibility(View.GONE);
            } else {
                holder.noteView.setVisibility(View.VISIBLE);
                holder.noteView.setText(item.note);
            }
           if (item.tagType == 0) {
                holder.tagView.setVisibility(View.GONE);
            } else{
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(item.tag);
            }
        }
        return view;
    }
}
