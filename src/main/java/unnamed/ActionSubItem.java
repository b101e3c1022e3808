package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A field of a form: its kind (0 hidden, 1 text, 2 multi-choice, 3 choice list, 4 photo, 5 file,
 * 6 picture), name, title, hint and value, its choices, the catalog that gives its choices from
 * the field before, and the source of its picture.
 */
public final class ActionSubItem implements Serializable {
    public int type;
    public String name;
    public String title;
    public String hint;
    public String value;
    public String catalogId;
    public String sourceId;
    public ArrayList<CatalogOption> options = new ArrayList<CatalogOption>();

    public ActionSubItem(DocElement e) {
        type = e.integer("Type");
        name = e.text("Name");
        title = e.text("Title");
        hint = e.text("Hint");
        value = e.text("Value");
        catalogId = e.text("CatalogID");
        sourceId = e.text("SourceID");
        // options is never null. It starts empty and is only added to here, in the order the
        // server lists its Options.
        for (DocElement option : e.list("Options")) options.add(new CatalogOption(option));
    }
}
