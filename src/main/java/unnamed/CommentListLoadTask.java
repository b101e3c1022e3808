package unnamed;

import android.widget.Toast;

import cn.zhui.client2398887.R;
import cn.zhui.client2398887.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Background task that flips the list between all comments and the user's own comments, then loads
 * page 1 with 20 items per page.
 */
public final class CommentListLoadTask implements Runnable {
    final WeShopCommentListView commentListView;

    public CommentListLoadTask(WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void run() {
        try {
            // Each branch sets params before the fetch and flips the self-only flag only after the
            // fetch returns. An exception from the fetch therefore leaves the flag as it was.
            CommentPage pageData;

            // Toggle between all comments and only the user's own comments
            if (!WeShopCommentListView.isSelfOnly(this.commentListView)) {
                // Appends "&self=1" to the base params. The params are always rebuilt from the
                // base, so the suffix never stacks up across toggles.
                WeShopCommentListView.getAction(this.commentListView).actionParam = WeShopCommentListView.getBaseParams(this.commentListView) + "&self=1";
                pageData = ApiClient.getComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getAction(this.commentListView).actionParam, 1, 20);
                WeShopCommentListView.setSelfOnly(this.commentListView, true);
            } else {
                WeShopCommentListView.getAction(this.commentListView).actionParam = WeShopCommentListView.getBaseParams(this.commentListView);
                pageData = ApiClient.getComments(WeShopCommentListView.getActivity(this.commentListView), WeShopCommentListView.getAction(this.commentListView).actionParam, 1, 20);
                WeShopCommentListView.setSelfOnly(this.commentListView, false);
            }

            if (pageData.status.success) {
                WeShopCommentListView.setPageCount(this.commentListView, pageData.paging.pageCount);
                WeShopCommentListView.setPage(this.commentListView, pageData.paging.currentPage);

                // allLoaded is true only when the returned page equals the page count. For
                // example, page 1 of 1 blocks further paging, and page 1 of 3 allows it.
                if (WeShopCommentListView.getCurrentPage(this.commentListView) == WeShopCommentListView.getPageCount(this.commentListView)) {
                    WeShopCommentListView.getListView(this.commentListView).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(this.commentListView).lastPage = false;
                }

                // On an empty result the params and the flag fall back to the unfiltered list and
                // the task returns early. The old comments stay in the list, and the progress
                // dialog closes.
                if (pageData.comments.size() <= 0) {
                    WeShopCommentListView.getAction(this.commentListView).actionParam = WeShopCommentListView.getBaseParams(this.commentListView);
                    WeShopCommentListView.setSelfOnly(this.commentListView, false);
                    WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
                        public void run() {
                            WeShopCommentListView.getProgressDialog(commentListView).dismiss();
                            Toast.makeText(WeShopCommentListView.getActivity(commentListView), WeShopCommentListView.getActivity(commentListView).getResources().getString(R.string.msg_loaded_all), Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }

                // The old comments are cleared only when the page has items, so an empty response
                // never blanks the list. The list is the adapter's own, so it changes on the UI
                // thread, before the refresh posted below.
                final ArrayList<Comment> loaded = pageData.comments;
                WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
                    public void run() {
                        WeShopCommentListView.getComments(commentListView).clear();

                        for (Comment comment : loaded) {
                            WeShopCommentListView.getComments(commentListView).add(comment);
                        }
                    }
                });

                // The UI refresh is posted only when an adapter exists, so the progress dialog is
                // left open if there is none.
                if (WeShopCommentListView.getAdapter(this.commentListView) != null) {
                    WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadSuccessRunnable(this));
                }
            } else {
                // A failed status puts the filter back as it was, closes the dialog and shows the
                // server's message.
                WeShopCommentListView.setSelfOnly(this.commentListView, !WeShopCommentListView.isSelfOnly(this.commentListView));
                WeShopCommentListView.getAction(this.commentListView).actionParam = WeShopCommentListView.getBaseParams(this.commentListView) + (WeShopCommentListView.isSelfOnly(this.commentListView) ? "&self=1" : "");
                final String message = pageData.status.message;
                WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailRunnable(this));
                WeShopCommentListView.getHandler(this.commentListView).post(new Runnable() {
                    public void run() {
                        WeShopCommentListView.showMessage(commentListView, WeShopCommentListView.getActivity(commentListView), message);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a null page, posts the fail runnable, which dismisses the
            // progress dialog.
            WeShopCommentListView.getHandler(this.commentListView).post(new CommentListLoadFailRunnable(this));
        }
    }
}
