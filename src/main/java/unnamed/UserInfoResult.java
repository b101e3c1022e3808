package unnamed;

import java.util.ArrayList;

/**
 * The user centre: the profile, the user's entries, and a recommended shop with its goods.
 */
public final class UserInfoResult extends PageResult {
    public UserProfile profile;
    public ArrayList<ActionItem> entries;
    public RecommendInfo recommend;

    public UserInfoResult(DocElement e) {
        super(e);
        profile = new UserProfile(e.getJsonObject("Profile"));
        entries = e.actions("Entries");
        // Recommend is optional. Without the key, recommend stays null, so readers must check for
        // it.
        recommend = e.json.has("Recommend") ? new RecommendInfo(e.getJsonObject("Recommend")) : null;
    }
}
