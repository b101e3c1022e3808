package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of an order's detail: a product with its buttons, or, without a product, the summary row.
 */
public final class OrderDetailItem implements Serializable {
    public ActionItem product;
    public String imageUrl;
    public String brand;
    public String name;
    public String paramName;
    public PriceInfo price;
    public int count;
    public ArrayList<ActionItem> actions;

    public OrderDetailItem(DocElement e) {
        // Without a Product key, product stays null, which marks the summary row.
        if (e.json.has("Product")) product = new ActionItem(e.getJsonObject("Product"));
        imageUrl = e.text("ImageUrl");
        brand = e.text("Brand");
        name = e.text("Name");
        paramName = e.text("ParamName");
        price = new PriceInfo(e.text("Price"));
        count = e.integer("Count");
        // Actions feed the row's buttons: index 0 the first, index 1 the second.
        actions = e.actions("Actions");
    }
}
