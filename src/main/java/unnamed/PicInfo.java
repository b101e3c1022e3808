package unnamed;

/**
 * An uploaded picture: the id that the server gave it and its address.
 */
public final class PicInfo {
    public String picId;
    public String url;

    public PicInfo(DocElement e) {
        // Both fields are read as text from PicID and Url.
        picId = e.text("PicID");
        url = e.text("Url");
    }
}
