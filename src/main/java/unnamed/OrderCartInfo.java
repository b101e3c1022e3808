/*
 * Parses a cart answer. Each Items entry becomes a CartItem row. Each Groups entry yields a list
 * of specs and a list of coupons, both stored under that group's GroupID.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The order cart: its rows, and the specs and coupons of each dish group.
 */
public final class OrderCartInfo extends PageResult {
    public ArrayList<CartItem> items = new ArrayList<CartItem>();
    /**
     * The maps are keyed by GroupID. The spec values hold CartSpecInfo objects and the coupon
     * values hold CouponItem objects, although both map types are raw.
     */
    public HashMap<Integer, ArrayList> specs = new HashMap<Integer, ArrayList>();
    public HashMap<Integer, ArrayList> coupons = new HashMap<Integer, ArrayList>();

    public OrderCartInfo(DocElement e) {
        super(e);
        for (DocElement item : e.list("Items")) items.add(new CartItem(item));
        for (DocElement group : e.list("Groups")) {
            ArrayList<CartSpecInfo> groupSpecs = new ArrayList<CartSpecInfo>();
            for (DocElement spec : group.list("Specs")) {
                // The spec object is created with a null element and then filled field by field
                // from ID, Title and Detail.
                CartSpecInfo info = new CartSpecInfo(null);
                info.id = spec.integer("ID");
                info.title = spec.text("Title");
                info.detail = spec.text("Detail");
                groupSpecs.add(info);
            }
            ArrayList<CouponItem> groupCoupons = new ArrayList<CouponItem>();
            for (DocElement coupon : group.list("Coupons")) groupCoupons.add(new CouponItem(coupon));
            // If two groups share a GroupID, the later group's lists replace the earlier ones in
            // both maps.
            specs.put(group.integer("GroupID"), groupSpecs);
            coupons.put(group.integer("GroupID"), groupCoupons);
        }
    }
}
