package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop in a list, a grid or on a map, with its actions.
 */
public final class ShopItem implements Serializable {
    public String id;
    public String title;
    public String imageUrl;
    public String summary;
    public ArrayList<ActionItem> actions;
    public GoodsGroup goodsGroup;

    public ShopItem(DocElement e) {
        id = e.text("ID");
        title = e.text("Title");
        imageUrl = e.text("ImageUrl");
        summary = e.text("Summary");
        actions = e.actions("Actions");
        goodsGroup = new GoodsGroup(e.getJsonObject("GoodsGroup"));
    }
}
