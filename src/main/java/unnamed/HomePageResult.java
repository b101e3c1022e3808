package unnamed;

import java.util.ArrayList;

/**
 * A user's home: the member, their entries, and the member count that a join request changes.
 */
public final class HomePageResult extends PageResult {
    public UserProfile member;
    public ArrayList<ListItemData> entries = new ArrayList<ListItemData>();
    public int count;
    public boolean joined;
    public String detail;

    public HomePageResult(DocElement e) {
        super(e);
        // The member comes from the Member child element, not the top level.
        member = new UserProfile(e.getJsonObject("Member"));
        // Entries keep the order of the answer's Entries list.
        for (DocElement entry : e.list("Entries")) entries.add(new ListItemData(entry));
        count = e.integer("Count");
        joined = e.flag("Joined");
        detail = e.text("Detail");
    }
}
