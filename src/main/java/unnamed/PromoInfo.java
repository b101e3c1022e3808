/*
 * Built from a promo element: Count, a Coupon object that is always read, and a Discount that
 * stays null when that key is absent.
 */
package unnamed;

/**
 * A repriced order's coupon (count and amount) or discount (amount).
 */
public final class PromoInfo {
    public int count;
    public OrderAmountInfo coupon;
    public OrderAmountInfo discount;

    PromoInfo(DocElement e) {
        count = e.integer("Count");
        coupon = amount(e.getJsonObject("Coupon"));
        discount = e.json.has("Discount") ? amount(e.getJsonObject("Discount")) : null;
    }

    private static OrderAmountInfo amount(DocElement e) {
        // The amount is created with a null element and then filled from Amount and Label.
        OrderAmountInfo info = new OrderAmountInfo(null);
        info.amount = e.text("Amount");
        info.label = e.text("Label");
        return info;
    }
}
