/*
 * One-method callback; implementers act in onDestroy when it is called.
 */
package unnamed;

public interface DestroyCallback {
    void onDestroy();
}
