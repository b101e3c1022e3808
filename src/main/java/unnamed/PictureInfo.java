package unnamed;

/**
 * A picture by its source: its title and address.
 */
public final class PictureInfo extends PageResult {
    public String imageUrl;

    public PictureInfo(DocElement e) {
        super(e);
        // The title comes from PageResult; only the address is read here.
        imageUrl = e.text("ImageUrl");
    }
}
