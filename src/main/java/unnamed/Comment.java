package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment on goods: who wrote it (name, avatar, badge, home page), when, what, its pictures, and
 * whether it is one's own to delete, and how many approved it.
 */
public final class Comment implements Serializable {
    public String commentId;
    public long id;
    public String authorId;
    public String nickName;
    public String avatarUrl;
    public int badgeType;
    public long homepageUid;
    public String time;
    public String content;
    public ArrayList<String> images;
    public boolean deletable;
    public int likeCount;

    public Comment(DocElement e) {
        commentId = e.text("CommentID");
        // CommentID is read twice, as text and as a number. Text that does not parse as a number
        // gives id 0.
        id = e.integer("CommentID");
        authorId = e.text("AuthorID");
        nickName = e.text("NickName");
        avatarUrl = e.text("AvatarUrl");
        badgeType = e.integer("BadgeType");
        // Both ids come from an int, so they never leave the int range.
        homepageUid = e.integer("HomepageUID");
        time = e.text("Time");
        content = e.text("Content");
        // Without an Images array the list is empty, never null.
        images = e.strings("Images");
        deletable = e.flag("Deletable");
        likeCount = e.integer("LikeCount");
    }
}
