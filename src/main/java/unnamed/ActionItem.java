/*
 * Holds the fields of one server action, either filled from a DocElement by the second constructor
 * or left at defaults and set by hand.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action that the server describes: what to open (actionType) and with which parameters.
 */
public class ActionItem implements Serializable {
    public int actionType;
    public int actionId;
    public int zid;
    /**
     * Text fields start as empty strings and keepHistory as true, so an item built with the
     * no-argument constructor, as AboutOptionListener does, has no null text.
     */
    public String zidSuffix = "";
    public String sourceId = "";
    public String pageId = "";
    public String actionParam = "";
    public String title = "";
    public String iconUrl = "";
    public String host = "";
    public String url = "";
    public String id = "";
    public String targetId = "";
    public String payTypeList = "";
    public boolean keepHistory = true;
    public boolean isDefault;
    public boolean selected;
    public boolean confirmRequired;
    public boolean directSubmit;
    public int labelType;
    public int viewMode;
    public int uiControl;
    public int urlType;
    public int cacheTime;

    public ActionItem() {
    }

    public ActionItem(DocElement e) {
        // Type selects what ActionLauncher.launch opens; the other keys are read under the names
        // shown.
        actionType = e.integer("Type");
        actionId = e.integer("ActionID");
        zid = e.integer("ZID");
        zidSuffix = e.text("ZIDSuffix");
        sourceId = e.text("SourceID");
        pageId = e.text("PageID");
        actionParam = e.text("Param");
        title = e.text("Title");
        iconUrl = e.text("IconUrl");
        host = e.text("Host");
        url = e.text("Url");
        id = e.text("ID");
        targetId = e.text("TargetID");
        payTypeList = e.text("PayTypeList");
        // An absent KeepHistory key means true; only when the key is present does its flag decide.
        keepHistory = !e.json.has("KeepHistory") || e.flag("KeepHistory");
        isDefault = e.flag("IsDefault");
        selected = e.flag("Selected");
        confirmRequired = e.flag("Confirm");
        directSubmit = e.flag("DirectSubmit");
        labelType = e.integer("LabelType");
        viewMode = e.integer("ViewMode");
        uiControl = e.integer("UIControl");
        urlType = e.integer("UrlType");
        cacheTime = e.integer("CacheTime");
    }
}
