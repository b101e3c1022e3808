package unnamed;

import java.io.Serializable;

/**
 * A coupon or discount: type 0 none, 1 an amount off above a threshold, 3 an amount off.
 */
public final class CouponItem implements Serializable {
    public int id;
    public int type;
    public String title;
    public PriceInfo amount;
    public PriceInfo threshold;
    public boolean selected;

    public CouponItem(DocElement e) {
        id = e.integer("ID");
        type = e.integer("Type");
        title = e.text("Title");
        amount = new PriceInfo(e.text("Amount"));
        threshold = new PriceInfo(e.text("Threshold"));
        selected = e.flag("Selected");
    }
}
