package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One of the user's photo albums: its name and its photos' addresses.
 */
public final class CoverInfo implements Serializable {
    public String name;
    public ArrayList<String> photos;

    public CoverInfo(DocElement e) {
        name = e.text("Name");
        // Without a Photos array the list is empty, never null.
        photos = e.strings("Photos");
    }
}
