package unnamed;

import java.io.Serializable;

/**
 * A photo folder in a list: tapping it opens its own items.
 */
public final class PhotoItem implements Serializable {
    public String id;
    public String title;
    public String imageUrl;

    public PhotoItem(DocElement e) {
        // All three fields are read as text, the id included.
        id = e.text("ID");
        title = e.text("Title");
        imageUrl = e.text("ImageUrl");
    }
}
