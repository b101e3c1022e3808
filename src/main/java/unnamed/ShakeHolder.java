package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2398887.view.CShakeView;

/**
 * The shake result's views.
 */
public final class ShakeHolder {
    /**
     * Only the shake view is set here; title and image stay null until assigned.
     */
    public final CShakeView shakeView;
    public TextView title;
    public ImageView image;

    public ShakeHolder(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    /** A tap on the view opens the result's first action. */
    public final void bind(View view) {
        view.setOnClickListener(new ShakeActionClickListener(this));
    }
}
