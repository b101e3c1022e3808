package unnamed;

import java.util.ArrayList;

/**
 * An order to confirm: its goods, the count to buy (1 to maxCount), the coupons to choose from, its
 * total and the action that submits it.
 */
public final class OrderSubmitInfo extends PageResult {
    public String goods;
    public String skuId;
    public double price;
    public int buyCount;
    public int maxCount;
    public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    public ActionItem action;

    /**
     * Coupons keep the order of the Coupons list. An empty list leaves coupons empty, not null.
     */
    public OrderSubmitInfo(DocElement e) {
        super(e);
        goods = e.text("Goods");
        skuId = e.text("SkuID");
        price = e.number("Price");
        // buyCount and maxCount are taken as the server sends them.
        buyCount = e.integer("BuyCount");
        maxCount = e.integer("MaxCount");
        for (DocElement coupon : e.list("Coupons")) coupons.add(new CouponItem(coupon));
        action = new ActionItem(e.getJsonObject("Action"));
    }
}
