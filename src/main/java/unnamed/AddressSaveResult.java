/*
 * A page answer that also carries the saved address's ReceiverID.
 */
package unnamed;

public final class AddressSaveResult extends PageResult {
    public int receiverId;

    public AddressSaveResult(DocElement e) {
        super(e);
        receiverId = e.integer("ReceiverID");
    }
}
