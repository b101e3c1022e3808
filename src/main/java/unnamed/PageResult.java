package unnamed;

import java.io.Serializable;

/**
 * What every page answer holds: its status, with the actions for the menu, and its title.
 */
public class PageResult implements Serializable {
    public StatusResult status;
    public String title;

    /**
     * Subclasses call this first, so status and title are read before their own fields.
     */
    public PageResult(DocElement e) {
        status = new StatusResult(e.getJsonObject("StatusInfo"));
        title = e.text("Title");
    }
}
