package unnamed;

/**
 * Loaded content (an article, a post, a person or a goods detail): its page, the address of the
 * original and what it shares.
 */
public final class ContentResult extends PageResult {
    public ContentPage page;
    public ContentPage detail;
    public String orgUrl;
    public ShareInfo share = new ShareInfo();

    public ContentResult(DocElement e) {
        super(e);
        page = new ContentPage(e.getJsonObject("Page"));
        // detail is the same object as page, not a copy.
        detail = page;
        orgUrl = e.text("OrgUrl");
        // title is already set, because super(e) has run.
        share.title = title;
        share.actions = e.actions("Actions");
    }
}
