/*
 * Builds a commodity's detail from one server object, each section from its own named sub-object.
 * A missing sub-object still gives a section, with empty fields, because getJsonObject never
 * returns null. The buy button, the second offer's button, and the shop and brand actions are
 * built only when their names are present, so those fields may be null.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A commodity's detail: the goods (pictures, prices, tag, stock, shipping, buy button), its shop,
 * a second offer with its button, its brand and related commodities, each with its action.
 */
public final class DetailData {
    public Info info;
    public Shop shop;
    public Second second;
    public Brand brand;
    public ArrayList<RelatedItem> related = new ArrayList<RelatedItem>();

    public DetailData(DocElement e) {
        info = new Info(e.getJsonObject("Info"));
        shop = new Shop(e.getJsonObject("Shop"));
        second = new Second(e.getJsonObject("Second"));
        brand = new Brand(e.getJsonObject("Brand"));
        // Related entries keep the server's order; an absent or non-array Related leaves the list
        // empty.
        for (DocElement item : e.list("Related")) related.add(new RelatedItem(item));
    }

    public static final class Info {
        public String title, description, price, subtitle, oldPrice, tag, stock, shipping;
        public String[] pics;
        public Button buyButton;

        Info(DocElement e) {
            title = e.text("Title");
            description = e.text("Description");
            price = e.text("Price");
            subtitle = e.text("Subtitle");
            oldPrice = e.text("OldPrice");
            tag = e.text("Tag");
            stock = e.text("Stock");
            shipping = e.text("Shipping");
            // toArray with a zero-length array returns a new array of the list's size.
            pics = e.strings("Pics").toArray(new String[0]);
            // With no pictures, pics becomes {""}, so pics[0] can always be read; for example, an
            // empty Pics array gives length 1.
            if (pics.length == 0) pics = new String[] {""};
            buyButton = e.json.has("BuyButton") ? new Button(e.getJsonObject("BuyButton")) : null;
        }
    }

    public static final class Shop {
        public String title, name, address, phone;
        public ActionItem action;

        Shop(DocElement e) {
            title = e.text("Title");
            name = e.text("Name");
            address = e.text("Address");
            phone = e.text("Phone");
            action = e.json.has("Action") ? new ActionItem(e.getJsonObject("Action")) : null;
        }
    }

    public static final class Second {
        public String summary;
        public Button button;

        Second(DocElement e) {
            summary = e.text("Summary");
            button = e.json.has("Button") ? new Button(e.getJsonObject("Button")) : null;
        }
    }

    public static final class Brand {
        public String tagline, name, picUrl, logo;
        public ActionItem action;

        Brand(DocElement e) {
            tagline = e.text("Tagline");
            name = e.text("Name");
            picUrl = e.text("PicUrl");
            logo = e.text("Logo");
            action = e.json.has("Action") ? new ActionItem(e.getJsonObject("Action")) : null;
        }
    }

    /** A button: shown or not, its text, whether it can be pressed, its style (0 grey, 1 orange, 2 red) and action. */
    public static final class Button {
        public boolean visible, disabled;
        public String text;
        public int style;
        public ActionItem action;

        /**
         * Only the action is unconditional: without an Action name, it is built from an empty
         * object rather than left null.
         */
        Button(DocElement e) {
            visible = e.flag("Visible");
            disabled = e.flag("Disabled");
            text = e.text("Text");
            style = e.integer("Style");
            action = new ActionItem(e.getJsonObject("Action"));
        }
    }
}
