package unnamed;

import java.io.Serializable;

/**
 * The item that an action was opened from, handed on with it to the screen that it opens.
 */
public final class InnerItem implements Serializable {
}
