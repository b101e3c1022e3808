package unnamed;

/**
 * A text message in a message list.
 */
public final class TextMessageItem {
}
