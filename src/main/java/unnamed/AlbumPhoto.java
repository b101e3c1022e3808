package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chosen photo: from an album (type 1, its address) or the camera (type 0, its file), and how
 * far its upload has come.
 */
public final class AlbumPhoto implements Parcelable {
    public int type;
    public String path;
    public int progress;

    public AlbumPhoto(int type, String path) {
        this.type = type;
        this.path = path;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with createFromParcel: type, then path, then progress.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeString(path);
        out.writeInt(progress);
    }

    public static final Creator<AlbumPhoto> CREATOR = new Creator<AlbumPhoto>() {
        public AlbumPhoto createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so type is read before path, as it was
            // written. progress is read last.
            AlbumPhoto photo = new AlbumPhoto(in.readInt(), in.readString());
            photo.progress = in.readInt();
            return photo;
        }

        public AlbumPhoto[] newArray(int size) {
            return new AlbumPhoto[size];
        }
    };
}
