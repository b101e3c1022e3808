package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.CShakeView;

/**
 * Click item listener in the shake view.
 */
final class ShakeActionClickListener implements View.OnClickListener {

    /**
     * The holder of the shake view.
     */
    private ShakeHolder holder;

    /**
     * Constructs a new click listener for the holder.
     * @param shakeHolder the holder of the shake view.
     */
    ShakeActionClickListener(ShakeHolder shakeHolder) {
        this.holder = shakeHolder;
    }

    public final void onClick(View v) {

        // Always runs the first action of the shake result, so it fails when the result has no
        // actions.
        ActionLauncher.launch(CShakeView.getActivity(holder.shakeView),  CShakeView.getShakeResult(holder.shakeView).actions.get(0), null);
    }
}
