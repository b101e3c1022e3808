package unnamed;

/**
 * A pull on a list: refresh at its top, or load more at its end.
 */
public interface PageReloadCallback {
    /**
     * The only hook the interface has, called on a pull of the list.
     */
    void onPullRefresh();
}
