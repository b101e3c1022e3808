package unnamed;

/**
 * A row of the order cart: a dish (couponName null) or a coupon row with an amount to fill in.
 */
public final class CartItem {
    public String couponName;
    public double price;
    public int groupId;
    public boolean hasSpecs;
    public String name;
    public String subtitle;
    public PriceInfo detail;
    public int quantity;
    public String note;
    public int noteType;
    public String tag;
    public int tagType;

    public CartItem(DocElement e) {
        // couponName stays null only when CouponName is absent. A CouponName given as JSON null
        // reads as "", not null.
        if (e.json.has("CouponName")) couponName = e.text("CouponName");
        price = e.number("Price");
        groupId = e.integer("GroupID");
        hasSpecs = e.flag("HasSpecs");
        name = e.text("Name");
        subtitle = e.text("Subtitle");
        detail = new PriceInfo(e.text("Detail"));
        // Missing numbers read as 0 and missing texts as "".
        quantity = e.integer("Quantity");
        note = e.text("Note");
        noteType = e.integer("NoteType");
        tag = e.text("Tag");
        tagType = e.integer("TagType");
    }
}
