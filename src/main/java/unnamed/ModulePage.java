package unnamed;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * A module page: HTML for the web view, or a native page of actions on a background colour or image.
 */
public final class ModulePage extends PageResult {
    public String html;
    public int backgroundColor;
    public String url;
    public ArrayList<ActionItem> actions;

    public ModulePage(DocElement e) {
        super(e);
        html = e.text("Html");
        // An empty BackgroundColor gives 0, fully transparent; any other text must parse, or
        // Color.parseColor throws.
        backgroundColor = e.text("BackgroundColor").equals("") ? 0 : Color.parseColor(e.text("BackgroundColor"));
        url = e.text("BackgroundUrl");
        actions = e.actions("Actions");
    }
}
