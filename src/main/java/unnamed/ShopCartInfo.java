package unnamed;

import java.util.ArrayList;

/**
 * The cart: what was added, with its total and the cart's actions.
 */
public final class ShopCartInfo extends PageResult {
    public ArrayList<ListItemData> items = new ArrayList<ListItemData>();
    public ArrayList<ActionItem> actions;
    public String total;

    public ShopCartInfo(DocElement e) {
        super(e);
        // Items keep the order of the server's Items list.
        for (DocElement item : e.list("Items")) items.add(new ListItemData(item));
        actions = e.actions("Actions");
        // The total is kept as the server's text, not as a number.
        total = e.text("Total");
    }
}
