package unnamed;

import java.util.ArrayList;

/**
 * What a shake brought: a title, a picture and the actions of what was found.
 */
public final class ShakeResult extends PageResult {
    public String imageUrl;
    public ArrayList<ActionItem> actions;

    public ShakeResult(DocElement e) {
        // PageResult reads the shared page fields before the picture and actions are read.
        super(e);
        imageUrl = e.text("ImageUrl");
        actions = e.actions("Actions");
    }
}
