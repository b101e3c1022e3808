package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.view.ContentShowView;

/**
 * Lets the toolbar be dragged vertically; a tap without dragging acts as back.
 */
public final class ContentShowTouchListener implements View.OnTouchListener {
	private ContentShowView contentShowView;

	 public ContentShowTouchListener(ContentShowView contentShowView) {
		 this.contentShowView = contentShowView;
	 }

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
	    switch(event.getAction()) {
	    // ACTION_DOWN records the start Y and clears the drag flag.
	    case MotionEvent.ACTION_DOWN:
	      contentShowView.webviewtool_y = (int)event.getRawY();
	      contentShowView.canscroll = true;
	      contentShowView.change = false;
	      break;
	    case MotionEvent.ACTION_UP:
	      // ACTION_UP: if nothing moved, this acts as back, or finish at the first page.
	      if (!contentShowView.change) {
		        if (contentShowView.historyback.size() > 1) {
		        	contentShowView.back();
		        } else {
		        	contentShowView.context.finish();
		        }
	      }
	      contentShowView.canscroll = false;
	      break;
	    case MotionEvent.ACTION_MOVE:
	      // ACTION_MOVE: offset since the last applied move.
	      int k = (int)event.getRawY() - contentShowView.webviewtool_y;
	      int m = v.getLeft();
	      int n = contentShowView.menu.getLeft();
	      int i1 = k + v.getTop();
	      int i2 = v.getRight();
	      int i3 = contentShowView.menu.getRight();
	      int i4 = k + v.getBottom();
	      if (contentShowView.canscroll) {
	        // Moves under 6px are ignored as jitter, so a tap stays a tap.
	        if ((Math.abs(i1 - v.getTop()) > 5) || (Math.abs(i4 - v.getBottom()) > 5)) {
	          // Clamped to the top: e.g. top -10 with height 50 becomes 0..50.
	          if (i1 < 0) {
	            i4 = 0 + v.getHeight();
	            i1 = 0;
	          }
	          // Clamped to the bottom of the screen, keeping the height.
	          if (i4 > contentShowView.screenHeight) {
	            i4 = contentShowView.screenHeight;
	            i1 = i4 - v.getHeight();
	          }
	          v.layout(m, i1, i2, i4);
	          contentShowView.menu.layout(n, i1, i3, i4);
	          // Reset so the next move is measured from here.
	          contentShowView.webviewtool_y = (int)event.getRawY();
	          contentShowView.change = true;
	        }
	      }
	      break;
	    }
	    // Never consumes, so other handlers still see the events.
	    return false;
	  }
	}
