package unnamed;

/**
 * A picture message in a message list.
 */
public final class ImageMessageItem {
    public String sender;
    public String time;
    public String imageUrl;

    /**
     * Each field reads its own key from the message element.
     */
    public ImageMessageItem(DocElement e) {
        sender = e.text("Sender");
        time = e.text("Time");
        imageUrl = e.text("ImageUrl");
    }
}
