package unnamed;

import java.io.Serializable;

/**
 * A commodity related to the one shown: its picture, title and action.
 */
public final class RelatedItem implements Serializable {
    public String imageUrl;
    public String title;
    public ActionItem action;

    public RelatedItem(DocElement e) {
        imageUrl = e.text("ImageUrl");
        title = e.text("Title");
        // Action is read for every item. A tap on the item launches it.
        action = new ActionItem(e.getJsonObject("Action"));
    }
}
