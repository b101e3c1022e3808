/*
 * Scrolls back to the top in steps driven by ScrollHandler. scrollToTop records the current offset
 * and a negative step, sets scrolling and sends the handler its first message. The handler reads
 * and updates the offset, step and flag through the static accessors. getScrollTarget gives it
 * this view to scroll.
 */
package cn.zhui.client2398887.component;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * A scroll view that goes back to its top in small steps.
 */
public class MyScrollViewTo extends ScrollView {
    private final ScrollHandler handler = new ScrollHandler(this);
    private int scrollOffset;
    private int scrollStep;
    private boolean scrolling;

    public MyScrollViewTo(Context context) {
        super(context);
    }

    public void scrollToTop() {
        scrollOffset = getScrollY();
        // The step is a twentieth of the offset, at least 1, and negated. At 1000 px it is -50,
        // about twenty steps; at 10 px or at 0 it is -1.
        scrollStep = -Math.max(scrollOffset / 20, 1);
        scrolling = true;
        // Only the first message is sent here; any further steps are up to the handler.
        handler.sendEmptyMessage(0);
    }

    public static int getScrollOffset(MyScrollViewTo view) {
        return view.scrollOffset;
    }

    public static void setScrollOffset(MyScrollViewTo view, int offset) {
        view.scrollOffset = offset;
    }

    public static void addScrollOffset(MyScrollViewTo view, int step) {
        view.scrollOffset += step;
    }

    public static int getScrollStep(MyScrollViewTo view) {
        return view.scrollStep;
    }

    public static boolean isScrolling(MyScrollViewTo view) {
        return view.scrolling;
    }

    public static View getScrollTarget(MyScrollViewTo view) {
        return view;
    }
}
