package unnamed;

import java.util.ArrayList;

/**
 * A conversation: its text and picture messages, oldest first.
 */
public final class MessageHistoryInfo extends PageResult {
    public ArrayList<Object> messages = new ArrayList<Object>();

    public MessageHistoryInfo(DocElement e) {
        super(e);
        // A message with an empty ImageUrl is text; any other is a picture.
        for (DocElement m : e.list("Messages")) messages.add(m.text("ImageUrl").equals("") ? new TextMessageItem(m) : new ImageMessageItem(m));
    }
}
