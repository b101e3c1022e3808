package unnamed;

/**
 * Which list to fetch: the list, and within it the item (a category or a photo folder).
 */
public final class ListParams {
    /**
     * Both ids default to empty strings rather than null.
     */
    public String listId = "";
    public String itemId = "";
}
