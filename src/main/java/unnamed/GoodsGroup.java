/*
 * Builds a ListItemData for each Goods entry, in order; without Goods, the list stays empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's goods shown with it.
 */
public final class GoodsGroup implements Serializable {
    public ArrayList<ListItemData> goods = new ArrayList<ListItemData>();

    public GoodsGroup(DocElement e) {
        for (DocElement item : e.list("Goods")) goods.add(new ListItemData(item));
    }
}
