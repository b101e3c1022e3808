package unnamed;

/**
 * The server's answer on whether an order has been paid.
 */
public final class PayCheckResult extends PageResult {
    public boolean paid;

    public PayCheckResult(DocElement e) {
        super(e);
        // status tells whether the check request worked; paid is the answer's own Paid flag.
        paid = e.flag("Paid");
    }
}
