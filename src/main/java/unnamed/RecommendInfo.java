package unnamed;

import java.io.Serializable;

/**
 * The shop that the user centre recommends.
 */
public final class RecommendInfo implements Serializable {
    public ShopItem item;

    public RecommendInfo(DocElement e) {
        // item is null when the answer has no Item.
        item = e.json.has("Item") ? new ShopItem(e.getJsonObject("Item")) : null;
    }
}
