/*
 * Reloads the comment list when a returning activity reports result code 222. The request code is
 * not checked, and any other result code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2398887.view.WeShopCommentListView;

public final class CommentListActivityResultListener implements ActivityResultCallback {
    private WeShopCommentListView commentListView;

    public CommentListActivityResultListener(WeShopCommentListView commentListView) {
        this.commentListView = commentListView;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == 222) {
            WeShopCommentListView.reload(this.commentListView);
        }
    }
}
