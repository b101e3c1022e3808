package unnamed;

import java.util.ArrayList;

/**
 * One page of a list: shop items or photo items, with the list's notice and categories.
 */
public final class ListResult extends PageResult {
    public ArrayList<ShopItem> shopItems = new ArrayList<ShopItem>();
    public ArrayList<PhotoItem> photoItems = new ArrayList<PhotoItem>();
    /**
     * Shop and photo items start empty and take each element of their lists in order.
     */
    public ArrayList<ActionItem> categories;
    public String notice;
    public PageInfo paging;

    public ListResult(DocElement e) {
        super(e);
        for (DocElement item : e.list("ShopItems")) shopItems.add(new ShopItem(item));
        for (DocElement item : e.list("PhotoItems")) photoItems.add(new PhotoItem(item));
        categories = e.actions("Categories");
        notice = e.text("Notice");
        // Paging is read from the nested PageInfo object.
        paging = new PageInfo(e.getJsonObject("PageInfo"));
    }
}
