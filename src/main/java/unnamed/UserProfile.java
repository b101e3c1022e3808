package unnamed;

import java.io.Serializable;

/**
 * Who a user is: id, name and avatar.
 */
public final class UserProfile implements Serializable {
    public String id;
    public String name;
    public String avatarUrl;

    public UserProfile(DocElement e) {
        // The id is kept as text, unlike the numeric ids of shops.
        id = e.text("ID");
        name = e.text("Name");
        avatarUrl = e.text("AvatarUrl");
    }
}
