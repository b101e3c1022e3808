package unnamed;

import java.util.ArrayList;

/**
 * The app in HTML mode: its start page, whether it has the toolbar and floating buttons, whether
 * a touch on the page hides the toolbar, and the overlay icon shown at the start (its picture,
 * mode 0 to open the first of its actions on a tap, and the seconds before it fades).
 */
public final class HtmlModeConfig extends PageResult {
    public String url;
    public boolean menuEnabled;
    public boolean autoHideToolbar;
    public String iconUrl;
    public int mode;
    public int seconds;
    public ArrayList<ActionItem> actions;

    public HtmlModeConfig(DocElement e) {
        super(e);
        url = e.text("Url");
        menuEnabled = e.flag("MenuEnabled");
        autoHideToolbar = e.flag("AutoHideToolbar");
        // The icon, mode, seconds and actions come from the Overlay child element, not the top
        // level.
        DocElement overlay = e.getJsonObject("Overlay");
        iconUrl = overlay.text("IconUrl");
        mode = overlay.integer("Mode");
        // Seconds are multiplied by 1000 for the fade delay, so 3 means 3000 ms.
        seconds = overlay.integer("Seconds");
        actions = overlay.actions("Actions");
    }
}
