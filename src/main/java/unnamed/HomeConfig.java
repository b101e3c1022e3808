package unnamed;

import java.util.ArrayList;

/**
 * The home screen's answer: the app's actions for the grid and the enabled flag of its settings.
 */
public final class HomeConfig extends PageResult {
    public boolean enabled;
    public boolean htmlMode;
    public String firstSourceId;
    public String secondSourceId;
    public ArrayList<ActionItem> actions;

    /**
     * Status fields come from PageResult; the keys below are read from the same element.
     */
    public HomeConfig(DocElement e) {
        super(e);
        enabled = e.flag("Enabled");
        htmlMode = e.flag("HtmlMode");
        firstSourceId = e.text("FirstSourceID");
        secondSourceId = e.text("SecondSourceID");
        actions = e.actions("Actions");
    }
}
