package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of an item list: pictures, title, price and the action that a tap runs.
 */
public final class ListItemData implements Serializable {
    public String id;
    public String title;
    public ArrayList<String> images;
    public PriceInfo price;
    public ActionItem action;
    public boolean deletable;
    public int count;

    public ListItemData(DocElement e) {
        id = e.text("ID");
        title = e.text("Title");
        images = e.strings("Images");
        // An item with no pictures gets one empty url, so images always has at least one entry.
        if (images.isEmpty()) images.add("");
        // An empty Price leaves price null, so readers must check for null.
        price = e.text("Price").equals("") ? null : new PriceInfo(e.text("Price"));
        action = new ActionItem(e.getJsonObject("Action"));
        deletable = e.flag("Deletable");
        count = e.integer("Count");
    }
}
