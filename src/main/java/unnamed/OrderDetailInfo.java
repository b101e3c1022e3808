package unnamed;

import java.util.ArrayList;

/**
 * An order's detail: its rows, its summary and prices, and the page's actions.
 */
public final class OrderDetailInfo extends PageResult {
    public ArrayList<OrderDetailItem> items = new ArrayList<OrderDetailItem>();
    public OrderSummary orderInfo;
    public OrderSummary priceInfo;
    public ArrayList<ActionItem> actions;

    public OrderDetailInfo(DocElement e) {
        super(e);
        for (DocElement item : e.list("Items")) items.add(new OrderDetailItem(item));
        orderInfo = new OrderSummary(e.getJsonObject("Order"));
        // priceInfo is the same object as orderInfo, so a change through either shows in both.
        priceInfo = orderInfo;
        actions = e.actions("Actions");
    }
}
