package unnamed;

import java.io.Serializable;

/**
 * A shop's place and card: where it is (its coordinates), its name, address, hours, phone, logo,
 * description, notice, discount flag and the address of its detail page.
 */
public final class ShopInfo implements Serializable {
    public int id;
    public String name, address, businessHours, phone, latitude, longitude, logoUrl, description, detailUrl, notice;
    public int discountFlag;

    /**
     * Each field is read from its own key. Only ID and DiscountFlag are read as numbers.
     */
    public ShopInfo(DocElement e) {
        id = e.integer("ID");
        name = e.text("Name");
        address = e.text("Address");
        businessHours = e.text("Hours");
        phone = e.text("Phone");
        // The coordinates stay as text, as the server sends them, and must be parsed before use as
        // numbers.
        latitude = e.text("Latitude");
        longitude = e.text("Longitude");
        logoUrl = e.text("LogoUrl");
        description = e.text("Description");
        detailUrl = e.text("DetailUrl");
        notice = e.text("Notice");
        discountFlag = e.integer("DiscountFlag");
    }
}
