/*
 * Reads the Count integer from a server response, on top of what PageResult reads.
 */
package unnamed;

public final class CartCountInfo extends PageResult {
    public int count;

    public CartCountInfo(DocElement e) {
        super(e);
        count = e.integer("Count");
    }
}
