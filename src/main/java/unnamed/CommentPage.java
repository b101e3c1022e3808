package unnamed;

import java.util.ArrayList;

/**
 * A page of comments with where it stands among the pages.
 */
public final class CommentPage extends PageResult {
    public PageInfo paging;
    public ArrayList<Comment> comments = new ArrayList<Comment>();

    public CommentPage(DocElement e) {
        super(e);
        // A missing PageInfo still builds one, from an empty object. A missing Comments array
        // leaves the list empty.
        paging = new PageInfo(e.getJsonObject("PageInfo"));
        for (DocElement comment : e.list("Comments")) comments.add(new Comment(comment));
    }
}
