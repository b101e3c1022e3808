package unnamed;

/**
 * A text message in a message list.
 */
public final class TextMessageItem {
    public String sender;
    public String time;
    public String text;

    /**
     * All three fields are kept as the server's text, the time included.
     */
    public TextMessageItem(DocElement e) {
        sender = e.text("Sender");
        time = e.text("Time");
        text = e.text("Text");
    }
}
