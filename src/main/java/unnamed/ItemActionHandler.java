package unnamed;

import android.view.View;

import cn.zhui.client2398887.view.WeShopDetailPageView;

/**
 * A goods page's comment buttons: a comment's Delete removes it on the server (then from the
 * preview), and the page's Send posts the typed comment or reply.
 */
public final class ItemActionHandler implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final int position;
    final WeShopDetailPageView view;

    /**
     * Copies the adapter's page view, so the handler reaches the page the same way through either
     * constructor.
     */
    ItemActionHandler(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
        this.view = adapter.view;
    }

    /**
     * Page-level form for the Send button: comment stays null and position is -1, so a click posts
     * instead of deleting.
     */
    public ItemActionHandler(WeShopDetailPageView view) {
        this.adapter = null;
        this.comment = null;
        this.position = -1;
        this.view = view;
    }

    public final void onClick(View v) {
        // Each click starts its own thread; a non-null comment means delete, otherwise post.
        new Thread(comment != null ? new ItemDeleteRunnable(this) : new CommentPostRunnable(this)).start();
    }
}
