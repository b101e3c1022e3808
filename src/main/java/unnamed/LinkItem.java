package unnamed;

import java.io.Serializable;

/**
 * A link of a shop's block: the action that it runs.
 */
public final class LinkItem implements Serializable {
    public ActionItem actionItem;

    /**
     * The action is built from this link's whole element.
     */
    public LinkItem(DocElement e) {
        actionItem = new ActionItem(e);
    }
}
