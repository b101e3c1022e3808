package unnamed;

import java.io.Serializable;

/**
 * A choice of a form's field: the value sent and the text shown.
 */
public final class CatalogOption implements Serializable {
    public String value;
    public String text;

    /**
     * A missing Value or Text reads as "".
     */
    public CatalogOption(DocElement e) {
        value = e.text("Value");
        text = e.text("Text");
    }
}
