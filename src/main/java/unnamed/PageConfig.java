package unnamed;

import java.io.Serializable;

/**
 * How a goods page shows: whether it has the cart badge, and whether the badge hides when the
 * cart holds something.
 */
public final class PageConfig implements Serializable {
    public Settings settings = new Settings();
    public boolean hideCartWhenEmpty;

    public PageConfig(DocElement e) {
        // ShowCart goes into settings, while HideCartWhenEmpty sits on this object itself.
        settings.showCart = e.flag("ShowCart");
        hideCartWhenEmpty = e.flag("HideCartWhenEmpty");
    }

    public static final class Settings implements Serializable {
        public boolean showCart;
    }
}
