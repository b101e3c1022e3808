package unnamed;

import java.util.ArrayList;

/**
 * A form from the server: its title, its kind (0 fields with buttons, 1 a card with one picture
 * and one button), its fields (also the values that its buttons send) and its buttons' actions.
 */
public final class ApiResult extends PageResult {
    public int formType;
    public ArrayList<ActionSubItem> fields = new ArrayList<ActionSubItem>();
    /**
     * Params is the same list object as fields, so a change to one shows in the other.
     */
    public ArrayList<ActionSubItem> params = fields;
    public ArrayList<ActionItem> actions;

    public ApiResult(DocElement e) {
        super(e);
        // 0 means fields with buttons; 1 means a card with one picture and one button.
        formType = e.integer("FormType");
        for (DocElement field : e.list("Fields")) fields.add(new ActionSubItem(field));
        actions = e.actions("Actions");
    }
}
