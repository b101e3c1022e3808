package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A friend's post: who and when, the text, the comment count, and its pictures or a line of extra
 * text.
 */
public final class FriendDynamicItem implements Serializable {
    /**
     * This class is Serializable, so new fields must be serializable too or marked transient.
     */
    public String avatarUrl;
    public String name;
    public String time;
    public String content;
    public int commentCount;
    public ArrayList<String> images;
    public String extra;

    public FriendDynamicItem(DocElement e) {
        avatarUrl = e.text("AvatarUrl");
        name = e.text("Name");
        time = e.text("Time");
        content = e.text("Content");
        commentCount = e.integer("CommentCount");
        // An empty list makes the adapter build a text row showing extra instead of pictures.
        images = e.strings("Images");
        extra = e.text("Extra");
    }
}
