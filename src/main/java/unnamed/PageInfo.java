package unnamed;

import java.io.Serializable;

/**
 * Where a paged answer stands: its page, how many pages there are and how many items in all.
 */
public final class PageInfo implements Serializable {
    public int currentPage;
    public int pageCount;
    public int total;

    public PageInfo(DocElement e) {
        // The three counts are taken as given. currentPage is not bounded by pageCount here.
        currentPage = e.integer("CurrentPage");
        pageCount = e.integer("PageCount");
        total = e.integer("Total");
    }
}
