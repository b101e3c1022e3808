/*
 * Parses the Addresses list into ReceiverInfo objects in list order, after PageResult reads the
 * status and title.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The user's delivery addresses.
 */
public final class ReceiverListInfo extends PageResult {
    public ArrayList<ReceiverInfo> addresses = new ArrayList<ReceiverInfo>();

    public ReceiverListInfo(DocElement e) {
        super(e);
        for (DocElement address : e.list("Addresses")) addresses.add(new ReceiverInfo(address));
    }
}
