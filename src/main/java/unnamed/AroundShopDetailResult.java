package unnamed;

/**
 * The answer about a nearby shop: the shop, when there is one.
 */
public final class AroundShopDetailResult extends PageResult {
    public ShopInfo shopDetail;

    public AroundShopDetailResult(DocElement e) {
        super(e);
        // With no Shop key, shopDetail stays null, and callers must check it.
        shopDetail = e.json.has("Shop") ? new ShopInfo(e.getJsonObject("Shop")) : null;
    }
}
