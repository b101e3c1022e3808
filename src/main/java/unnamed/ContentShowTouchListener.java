/*
 * Touch handler for a floating tool view over the web content. Dragging moves the view and its
 * companion menu vertically, kept within the screen. A tap with no movement acts as back, stepping
 * through history or finishing the activity. DOWN records the start Y and enables dragging; each
 * qualifying MOVE relays out both views and marks the gesture as changed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowTouchListener implements View.OnTouchListener {
	private ContentShowView contentShowView;

	 public ContentShowTouchListener(ContentShowView contentShowView) {
		 this.contentShowView = contentShowView;
	 }

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
	    switch(event.getAction()) {
	    case MotionEvent.ACTION_DOWN:
	      contentShowView.webviewtool_y = (int)event.getRawY();
	      contentShowView.canscroll = true;
	      contentShowView.change = false;
	      break;
	    case MotionEvent.ACTION_UP:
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
	      int dy = (int)event.getRawY() - contentShowView.webviewtool_y;
	      int left = v.getLeft();
	      int menuLeft = contentShowView.menu.getLeft();
	      int top = dy + v.getTop();
	      int right = v.getRight();
	      int menuRight = contentShowView.menu.getRight();
	      int bottom = dy + v.getBottom();
	      if (contentShowView.canscroll) {
	        // Both tests reduce to the absolute value of dy being above 5. A 3-pixel drift is
	        // ignored, while an 8-pixel drag moves the view 8 pixels and resets the reference Y,
	        // so later moves are measured from here.
	        if ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)) {
	          // Clamping keeps the view's height: a negative top pins the view to 0, and a bottom
	          // past screenHeight pins it to the screen bottom.
	          if (top < 0) {
	            bottom = v.getHeight();
	            top = 0;
	          }
	          if (bottom > contentShowView.screenHeight) {
	            bottom = contentShowView.screenHeight;
	            top = bottom - v.getHeight();
	          }
	          v.layout(left, top, right, bottom);
	          contentShowView.menu.layout(menuLeft, top, menuRight, bottom);
	          contentShowView.webviewtool_y = (int)event.getRawY();
	          contentShowView.change = true;
	        }
	      }
	      break;
	    }
	    // Returning false leaves the event unconsumed.
	    return false;
	  }
	}
