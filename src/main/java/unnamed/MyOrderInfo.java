package unnamed;

import java.util.ArrayList;

/**
 * A page of the user's orders in one state.
 */
public final class MyOrderInfo extends PageResult {
    public ArrayList<OrderSummary> orders = new ArrayList<OrderSummary>();

    public MyOrderInfo(DocElement e) {
        super(e);
        // Orders keep the order in which the server lists them.
        for (DocElement order : e.list("Orders")) orders.add(new OrderSummary(order));
    }
}
