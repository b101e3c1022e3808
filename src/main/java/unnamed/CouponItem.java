package unnamed;

import java.io.Serializable;

/**
 * A coupon or discount: type 0 none, 1 an amount off above a threshold, 2 a gift, 3 an amount
 * off. A received coupon (recordId) waits to be accepted or rejected.
 */
public final class CouponItem implements Serializable {
    public int id;
    public int type;
    public String title;
    public PriceInfo amount;
    public PriceInfo threshold;
    public boolean selected;
    public int recordId;
    public String url;
    public CouponHolder holder;
    public CouponHolder condition;
    public boolean hasDateRange;
    public String startDate;
    public String endDate;
    public String limit;
    public String note;

    public CouponItem(DocElement e) {
        id = e.integer("ID");
        type = e.integer("Type");
        title = e.text("Title");
        // Amount and Threshold reach PriceInfo as text.
        amount = new PriceInfo(e.text("Amount"));
        threshold = new PriceInfo(e.text("Threshold"));
        selected = e.flag("Selected");
        recordId = e.integer("RecordID");
        // url, holder and condition stay null when their names are absent, so readers must check
        // for null.
        url = e.json.has("Url") ? e.text("Url") : null;
        holder = e.json.has("Holder") ? new CouponHolder(e.text("Holder")) : null;
        condition = e.json.has("Condition") ? new CouponHolder(e.text("Condition")) : null;
        startDate = e.text("StartDate");
        endDate = e.text("EndDate");
        // Whether there is a date range depends on StartDate alone.
        hasDateRange = !startDate.equals("");
        limit = e.text("Limit");
        note = e.text("Note");
    }
}
