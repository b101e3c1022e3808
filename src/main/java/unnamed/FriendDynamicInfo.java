/*
 * Reads the common page fields, then one FriendDynamicItem for each Items entry, in order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A page of friends' posts.
 */
public final class FriendDynamicInfo extends PageResult {
    public ArrayList<FriendDynamicItem> items = new ArrayList<FriendDynamicItem>();

    public FriendDynamicInfo(DocElement e) {
        super(e);
        for (DocElement item : e.list("Items")) items.add(new FriendDynamicItem(item));
    }
}
