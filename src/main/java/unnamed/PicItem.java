package unnamed;

import java.io.Serializable;

/**
 * A person's picture in a row of them: the picture and whose home page it opens.
 */
public final class PicItem implements Serializable {
    public String imageUrl;
    public long uid;

    public PicItem(DocElement e) {
        imageUrl = e.text("ImageUrl");
        // UID is read as an int and widened to the long field.
        uid = e.integer("UID");
    }
}
