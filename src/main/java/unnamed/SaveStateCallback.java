/*
 * Receives a Bundle into which its owner writes state to keep.
 */
package unnamed;

import android.os.Bundle;

public interface SaveStateCallback {
    void saveState(Bundle state);
}
