package unnamed;

/**
 * What a link in a page asks for: a web page (handled), an action of the page or an action group
 * (type with its value), or a reload of the page with a new url or navigation id.
 */
public final class UrlAction {
    public boolean handled;
    public UrlActionType type;
    /**
     * The strings start empty, so a link that sets none of them still reads as empty text.
     */
    public String value = "";
    public boolean reload;
    public String url = "";
    public String navId = "";
}
