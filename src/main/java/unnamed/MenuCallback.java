package unnamed;

/**
 * A page's own entry in the pop-up menu.
 */
public interface MenuCallback {
    /**
     * Called when the user taps the page's own entry in the menu.
     */
    void onMenuAction();
}
