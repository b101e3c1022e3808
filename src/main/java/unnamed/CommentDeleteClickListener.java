package unnamed;

import android.view.View;

/**
 * Delete on one's own comment in a comment list: the server removes it, then the row fades out.
 */
final class CommentDeleteClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final Comment comment;
    final int position;

    CommentDeleteClickListener(CommentListAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    public final void onClick(View view) {
        // The request runs on its own thread. The task posts the outcome back through the list
        // view's handler.
        new Thread(new CommentDeleteTask(this)).start();
    }
}
