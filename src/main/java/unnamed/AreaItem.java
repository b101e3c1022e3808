/*
 * Holds one area's id and name read from a DocElement, and lets it pass between Android components
 * as a Parcelable or be Java-serialized.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A province, city or district (or a nearby area) by id and name.
 */
public final class AreaItem implements Parcelable, Serializable {
    public int id;
    public String name;

    public AreaItem(DocElement e) {
        id = e.integer("ID");
        name = e.text("Name");
    }

    /**
     * Reads in the same order writeToParcel writes: the int first, then the string. Changing one
     * order without the other scrambles the values.
     */
    private AreaItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
    }

    /**
     * Parcelable needs this so Android can rebuild instances from a Parcel.
     */
    public static final Creator<AreaItem> CREATOR = new Creator<AreaItem>() {
        public AreaItem createFromParcel(Parcel in) {
            return new AreaItem(in);
        }

        public AreaItem[] newArray(int size) {
            return new AreaItem[size];
        }
    };
}
