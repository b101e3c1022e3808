/*
 * Back button handler for the content view: it steps back through the view's own history while
 * more than one entry remains, and otherwise finishes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowBackClickListener implements View.OnClickListener {
	  private ContentShowView contentShowView;

	  public ContentShowBackClickListener(ContentShowView contentShowView) {
		  this.contentShowView = contentShowView;
	  }

	  @Override
	  public final void onClick(View v)
	  {
	    if (contentShowView.historyback.size() > 1) {
	    	contentShowView.back();
	    } else {
	    	contentShowView.context.finish();
	    }
	  }
	}
