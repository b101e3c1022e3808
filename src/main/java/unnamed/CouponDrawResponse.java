package unnamed;

/**
 * A redeemed code: what it gave.
 */
public final class CouponDrawResponse extends PageResult {
    public String data;

    public CouponDrawResponse(DocElement e) {
        super(e);
        // A missing Data reads as "".
        data = e.text("Data");
    }
}
