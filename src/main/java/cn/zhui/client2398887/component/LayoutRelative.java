package cn.zhui.client2398887.component;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The container that a page's view is shown in, in its own screen or embedded in another.
 */
public class LayoutRelative extends RelativeLayout {
    /**
     * This starts true. The field is public, so it can be set directly as well as through
     * setTouchable.
     */
    public boolean touchable = true;

    public LayoutRelative(Context context) {
        super(context);
    }

    /** Whether the screen around this container may take its touches, as a page's swipe allows. */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
