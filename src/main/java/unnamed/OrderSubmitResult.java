package unnamed;

/**
 * The answer to a posted comment: the comment as the server keeps it.
 */
public final class OrderSubmitResult extends PageResult {
    public Comment comment;

    public OrderSubmitResult(DocElement e) {
        super(e);
        comment = new Comment(e.getJsonObject("Comment"));
    }
}
