package unnamed;

import java.util.ArrayList;

/**
 * The server's answer to an uploaded picture: the picture in its sizes, the first the one to use.
 */
public final class PicGroup extends PageResult {
    public ArrayList<PicInfo> pics = new ArrayList<PicInfo>();

    public PicGroup(DocElement e) {
        super(e);
        // Keeps the server's order, so the picture to use stays first.
        for (DocElement pic : e.list("Pics")) pics.add(new PicInfo(pic));
    }
}
