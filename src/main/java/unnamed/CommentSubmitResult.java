package unnamed;

/**
 * The answer to a posted comment: the comment as the server keeps it.
 */
public final class CommentSubmitResult extends PageResult {
    public Comment comment;

    public CommentSubmitResult(DocElement e) {
        super(e);
        // A missing Comment still gives a Comment with empty texts and zero ids.
        comment = new Comment(e.getJsonObject("Comment"));
    }
}
