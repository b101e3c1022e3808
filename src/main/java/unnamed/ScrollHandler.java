/*
 * Animates a scroll with a message loop. Each message adds the step to the offset and scrolls the
 * target to it, then posts the next message 5 ms later. When the offset ends up with the same sign
 * as the step, it is set to 0. For example, offset 12 with step -5 goes to 7, then 2, then -3,
 * which becomes 0. The loop ends once the offset is 0 or scrolling has stopped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2398887.component.MyScrollViewTo;

public final class ScrollHandler extends Handler {
	private MyScrollViewTo scrollView;

	public ScrollHandler(MyScrollViewTo scrollView) {
		this.scrollView = scrollView;
	}

	public final void handleMessage(Message msg) {
		if (MyScrollViewTo.getScrollOffset(scrollView) != 0) {
			if (!MyScrollViewTo.isScrolling(scrollView))
				return;

			MyScrollViewTo.addScrollOffset(scrollView, MyScrollViewTo.getScrollStep(scrollView));

			if ((MyScrollViewTo.getScrollStep(scrollView) < 0 && MyScrollViewTo
					.getScrollOffset(scrollView) < 0)
					|| (MyScrollViewTo.getScrollStep(scrollView) > 0 && MyScrollViewTo
							.getScrollOffset(scrollView) > 0))
				MyScrollViewTo.setScrollOffset(scrollView, 0);

			MyScrollViewTo.getScrollTarget(scrollView).scrollTo(0,
					MyScrollViewTo.getScrollOffset(scrollView));
			sendEmptyMessageDelayed(0, 5);
		}
	}
}
