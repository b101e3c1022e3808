package unnamed;

import java.io.Serializable;

/**
 * An order at a glance: its id, date, state and total, and the action that opens it.
 */
public final class OrderSummary implements Serializable {
    public String orderId;
    public String orderDate;
    public String orderStatus;
    public String totalPrice;
    public String description;
    public ActionItem action;

    public OrderSummary(DocElement e) {
        orderId = e.text("OrderID");
        orderDate = e.text("Date");
        orderStatus = e.text("Status");
        // The total stays the server's text, so it shows exactly as the server formatted it.
        totalPrice = e.text("Total");
        description = e.text("Description");
        action = new ActionItem(e.getJsonObject("Action"));
    }
}
