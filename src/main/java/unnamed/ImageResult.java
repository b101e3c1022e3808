package unnamed;

/**
 * The answer to a request about a user or shop, with its detail text.
 */
public final class ImageResult extends PageResult {
    public String detail;

    public ImageResult(DocElement e) {
        super(e);
        // detail is null, not empty, when the answer has no Detail key.
        detail = e.json.has("Detail") ? e.text("Detail") : null;
    }
}
