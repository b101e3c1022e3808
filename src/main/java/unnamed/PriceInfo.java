package unnamed;

import java.io.Serializable;

/**
 * A price as the server formats it for showing.
 */
public final class PriceInfo implements Serializable {
    public String text;

    public PriceInfo(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    /**
     * Returns the text, so the price shows as is wherever it is concatenated.
     */
    public final String toString() {
        return text;
    }
}
