package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What a content page shares (its title) and the actions that its links name by index.
 */
public final class ShareInfo implements Serializable {
    /**
     * Both fields start empty rather than null, so readers need no null check.
     */
    public String title = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
}
