package unnamed;

import java.util.ArrayList;

/**
 * A page of nearby shops with where it stands among the pages.
 */
public final class AroundShopResult extends PageResult {
    public PageInfo paging;
    public PageInfo pageInfo;
    public ArrayList<ShopItem> shops = new ArrayList<ShopItem>();

    public AroundShopResult(DocElement e) {
        super(e);
        paging = new PageInfo(e.getJsonObject("PageInfo"));
        // Both fields hold the same PageInfo object, read from "PageInfo".
        pageInfo = paging;
        for (DocElement shop : e.list("Shops")) shops.add(new ShopItem(shop));
    }
}
