package unnamed;

import java.util.ArrayList;

/**
 * An order's parcels (one tab each) and the track of the chosen parcel.
 */
public final class LogisticInfo extends PageResult {
    public ArrayList<ActionItem> parcels;
    public String company;
    public String number;
    public ArrayList<String> track;

    /**
     * Parcels become tabs; company, number and track describe only the chosen parcel.
     */
    public LogisticInfo(DocElement e) {
        super(e);
        parcels = e.actions("Parcels");
        company = e.text("Company");
        number = e.text("Number");
        track = e.strings("Track");
    }
}
