/*
 * When clicked, launches the action stored in the submit view's submit data through
 * ActionLauncher, using the view's activity and passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener
{
    private WeShopOrderSubmitView submitView;

    public OrderSubmitClickListener(WeShopOrderSubmitView submitView)
    {
        this.submitView = submitView;
    }

    @Override
    public final void onClick(View v)
    {
        ActionLauncher.launch(WeShopOrderSubmitView.getActivity(submitView),
                WeShopOrderSubmitView.getSubmitData(submitView).action, null);
    }
}
