/*
 * Confirms a buy count picked in a range dialog. It closes the dialog, stores the range value as
 * the order's buy count, and refreshes the submit view's count and total price texts.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.component.MyRange;
import cn.zhui.client2398887.view.WeShopOrderSubmitView;

public final class RangeSelectClickListener implements View.OnClickListener
{
    private Dialog dialog;
    private MyRange range;
    private WeShopOrderSubmitView submitView;
    
    public RangeSelectClickListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange range)
    {
        this.submitView = submitView;
        this.dialog = dialog;
        this.range = range;
    }

    @Override
    public final void onClick(View v)
    {
        dialog.dismiss();
        WeShopOrderSubmitView.getOrder(submitView).buyCount = range.getValue();
        WeShopOrderSubmitView.getCountView(submitView).setText(String.format(submitView.getResources().getString(R.string.order_buy_count4), range.getValue()));
        // The total is the view's price prefix followed by getTotal formatted to two decimals, so
        // 12.5 becomes 12.50. It is read after buyCount is set two lines above.
        WeShopOrderSubmitView.getTotalView(submitView).setText(WeShopOrderSubmitView.getPricePrefix(submitView) + String.format("%.2f", WeShopOrderSubmitView.getTotal(submitView)));
    }
}
