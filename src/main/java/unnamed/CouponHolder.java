package unnamed;

import java.io.Serializable;

/**
 * A named part of a coupon: who holds it out, or the condition of its use.
 */
public final class CouponHolder implements Serializable {
    public String description;

    public CouponHolder(String description) {
        this.description = description;
    }

    /**
     * Returns the description itself, which is the only value stored.
     */
    public final String getName() {
        return description;
    }
}
