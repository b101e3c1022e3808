/*
 * Reads the counts of orders in five states from the Unpaid, Unshipped, Shipped, Finished and
 * Refund fields, after PageResult reads the status and title.
 */
package unnamed;

/**
 * How many of the user's orders are in each state.
 */
public final class OrderCountResult extends PageResult {
    public int unpaidCount;
    public int unshippedCount;
    public int shippedCount;
    public int finishedCount;
    public int refundCount;

    public OrderCountResult(DocElement e) {
        super(e);
        unpaidCount = e.integer("Unpaid");
        unshippedCount = e.integer("Unshipped");
        shippedCount = e.integer("Shipped");
        finishedCount = e.integer("Finished");
        refundCount = e.integer("Refund");
    }
}
