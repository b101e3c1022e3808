package unnamed;

import java.util.ArrayList;

/**
 * One page of an item list (the coupon list's form of it).
 */
public final class CouponListInfo extends PageResult {
    public ArrayList<ListItemData> items = new ArrayList<ListItemData>();
    public PageInfo paging;

    public CouponListInfo(DocElement e) {
        super(e);
        for (DocElement item : e.list("Items")) items.add(new ListItemData(item));
        // PageInfo is always built, from an empty object if it is missing, so paging is never
        // null.
        paging = new PageInfo(e.getJsonObject("PageInfo"));
    }
}
