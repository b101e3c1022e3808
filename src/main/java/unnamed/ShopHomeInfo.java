package unnamed;

import java.util.ArrayList;

/**
 * A shop's home page: its name and its goods.
 */
public final class ShopHomeInfo extends PageResult {
    public ArrayList<ListItemData> items = new ArrayList<ListItemData>();

    public ShopHomeInfo(DocElement e) {
        super(e);
        // The goods keep the order of the server's Items list.
        for (DocElement item : e.list("Items")) items.add(new ListItemData(item));
    }
}
