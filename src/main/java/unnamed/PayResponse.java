package unnamed;

/**
 * What a payment needs: the order's description for the payment service and the key of its
 * signature; the pay screen's order, with its total and the orders that it pays.
 */
public final class PayResponse extends PageResult {
    public String orderInfo;
    public String signKey;
    public String total;
    public String tids;

    /**
     * All four fields are read as text. total stays the server's formatted string.
     */
    public PayResponse(DocElement e) {
        super(e);
        orderInfo = e.text("OrderInfo");
        signKey = e.text("SignKey");
        total = e.text("Total");
        tids = e.text("TIDs");
    }
}
