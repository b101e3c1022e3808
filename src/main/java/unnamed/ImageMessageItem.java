package unnamed;

/**
 * A picture message in a message list.
 */
public final class ImageMessageItem {
}
