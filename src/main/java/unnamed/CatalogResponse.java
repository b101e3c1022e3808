package unnamed;

import java.util.ArrayList;

/**
 * The choices of a field's next level, for the value picked in the one before.
 */
public final class CatalogResponse extends PageResult {
    public ArrayList<CatalogOption> options = new ArrayList<CatalogOption>();

    public CatalogResponse(DocElement e) {
        super(e);
        // Without an Options array the list stays empty and the next level has no choices.
        for (DocElement option : e.list("Options")) options.add(new CatalogOption(option));
    }
}
