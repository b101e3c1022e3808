package unnamed;

/**
 * The server's repricing of an order with a coupon: the coupon and the discount that apply.
 */
public final class SubmitOrderResult extends PageResult {
    public PromoInfo couponInfo;
    public PromoInfo discountInfo;

    public SubmitOrderResult(DocElement e) {
        super(e);
        // Both promo parts are always constructed, so neither field is left null by this
        // constructor.
        couponInfo = new PromoInfo(e.getJsonObject("CouponInfo"));
        discountInfo = new PromoInfo(e.getJsonObject("DiscountInfo"));
    }
}
