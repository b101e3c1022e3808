package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop in a list, a grid or on a map, with its actions.
 */
public final class ShopItem implements Serializable {
    public int id;
    public String title;
    public String imageUrl;
    public String summary;
    public ArrayList<ActionItem> actions;
    public GoodsGroup goodsGroup;
    public String logoUrl, address, businessHours, distance;
    public int discountType;
    /**
     * detail is created with the item, so the constructor can set mapItem without a null check.
     */
    public Detail detail = new Detail();

    public ShopItem(DocElement e) {
        id = e.integer("ID");
        title = e.text("Title");
        imageUrl = e.text("ImageUrl");
        summary = e.text("Summary");
        actions = e.actions("Actions");
        // GoodsGroup and Map are parsed as nested objects. goodsGroup and detail.mapItem are
        // always assigned here.
        goodsGroup = new GoodsGroup(e.getJsonObject("GoodsGroup"));
        logoUrl = e.text("LogoUrl");
        address = e.text("Address");
        businessHours = e.text("Hours");
        distance = e.text("Distance");
        discountType = e.integer("DiscountType");
        detail.mapItem = new ShopInfo(e.getJsonObject("Map"));
    }

    /** Where a shop is on the map, with its card. */
    public static final class Detail implements Serializable {
        public ShopInfo mapItem;
    }
}
