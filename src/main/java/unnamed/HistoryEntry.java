package unnamed;

/**
 * A page in a web view's history: its address, and whether it is the app's content or the web.
 */
public final class HistoryEntry {
    public final String url;
    public final boolean content;
    public final boolean web;

    /**
     * All fields are final, so a changed page needs a new entry.
     */
    public HistoryEntry(String url, boolean content, boolean web) {
        this.url = url;
        this.content = content;
        this.web = web;
    }
}
