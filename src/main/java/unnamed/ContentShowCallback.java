package unnamed;

/**
 * Shows the loaded content again when the host activity comes back to the front.
 */
public interface ContentShowCallback {
    /**
     * Unlike refresh, this shows what is loaded without asking the server again.
     */
    void reload();
}
