/*
 * Holds an amount text and its label, both null until assigned.
 */
package unnamed;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

public final class OrderAmountInfo {

    public String amount;
    public String label;

    public OrderAmountInfo(WeShopOrderSubmitView submitView) {
    }
}
