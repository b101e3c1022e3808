/*
 * Filled from a DocElement, as ApiClient.checkNew does with its answer; ZhuiType and ZhuiID name
 * the target.
 */
package unnamed;

import java.io.Serializable;

/**
 * New content that the background check found, and what it opens.
 */
public final class AlarmInfo implements Serializable {
    public int scid;
    public int softId;
    public long newLastId;
    public String newContent;
    public int targetType;
    public int targetId;

    public AlarmInfo(DocElement e) {
        scid = e.integer("SCID");
        softId = e.integer("SoftID");
        // Read through integer and then widened to long.
        newLastId = e.integer("NewLastID");
        newContent = e.text("NewContent");
        targetType = e.integer("ZhuiType");
        targetId = e.integer("ZhuiID");
    }
}
