/*
 * Background loader for the content view, guarded by the view's loading flag. It fetches the
 * current page from the API using the stored optimize and night-mode settings. On success it posts
 * a ready task to the UI handler; on a failed status it opens the action dialog built from that
 * status. Page 1 starts a new HTML buffer, and later pages append to it. Exceptions clear the
 * flag, dismiss the progress dialog and post an error task.
 */
package unnamed;

import cn.zhui.client2398887.view.ContentShowView;

public final class ContentShowLoadTask implements Runnable {
  final ContentShowView contentShowView;

  public ContentShowLoadTask(ContentShowView contentShowView) {
	  this.contentShowView = contentShowView;
  }

  @Override
  public final void run() {
    try {
      // While one load is in progress, another run does nothing, so repeated triggers don't start
      // overlapping fetches.
      if (!contentShowView.loading) {
        ApiClient.logDebug("ZhuiDebug", "screenwidth" + contentShowView.screenwidth + ":");
        contentShowView.loading = true;
        if (contentShowView.CurrentPage == 1) {
        	contentShowView.webcontent = new StringBuilder();
        }
        int optimize = contentShowView.prefs.getInt("NoOptimize", 0);
        contentShowView.NightMode = contentShowView.prefs.getBoolean("NightMode", false);
        contentShowView.contentshowInfo = ApiClient.loadContentShow(contentShowView.context,
        			contentShowView.action.id,
        			contentShowView.action.actionType, 
        			contentShowView.url,
        			contentShowView.action.actionParam,
        			contentShowView.CurrentPage, 
        			optimize,
        			contentShowView.NavID,
        			contentShowView.Refresh,
    			    contentShowView.screenwidth, 
    			    contentShowView.action, 
    			    contentShowView.Refresh == "1");
          // Refresh is reset after one use, so only the first load after a refresh request carries
          // it.
          contentShowView.Refresh = "0";
          contentShowView.progressDialog.dismiss();

          ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
          if (!contentShowView.contentshowInfo.status.success) {
            contentShowView.progressDialog.dismiss();
            StatusResult statusResult = contentShowView.contentshowInfo.status;
            // Cleared so that Retry can load again.
            contentShowView.loading = false;
            contentShowView.GetActionDialog(contentShowView.context, statusResult);
          } else {
            contentShowView.mHandler.post(new ContentShowReadyTask(this));
            contentShowView.loading = false;
          }
      }
    } catch (Exception e) {
      e.printStackTrace();
      contentShowView.loading = false;
      contentShowView.progressDialog.dismiss();
      contentShowView.mHandler.post(new ContentShowLoadErrorTask(this, e));
    }
  }
}
