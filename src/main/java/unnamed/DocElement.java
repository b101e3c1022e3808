/*
 * Wraps a JSONObject and reads every value with a default, so callers can chain getJsonObject,
 * list and text without null checks. A null object becomes an empty one, so lookups below it
 * return empty results too.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One JSON object of a server answer. Missing names read as empty values, never as null.
 */
public final class DocElement {
    public final JSONObject json;

    public DocElement(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
    }

    public final DocElement getJsonObject(String name) {
        return new DocElement(json.optJSONObject(name));
    }

    public final String text(String name) {
        // isNull is checked first because optString would turn a JSON null into the text "null".
        return json.isNull(name) ? "" : json.optString(name, "");
    }

    public final int integer(String name) {
        // A numeric string is converted; anything else, or a missing name, gives 0.
        return json.optInt(name, 0);
    }

    public final double number(String name) {
        return json.optDouble(name, 0);
    }

    public final boolean flag(String name) {
        Object value = json.opt(name);
        // True for a JSON true, or a value whose text is 1 or true in any case; a missing name
        // reads as "null", so false.
        return value instanceof Boolean ? (Boolean) value : "1".equals(String.valueOf(value)) || "true".equalsIgnoreCase(String.valueOf(value));
    }

    public final ArrayList<DocElement> list(String name) {
        ArrayList<DocElement> items = new ArrayList<DocElement>();
        JSONArray array = json.optJSONArray(name);
        // An entry that is not an object gets null from optJSONObject, which the constructor turns
        // into an empty element.
        for (int i = 0; array != null && i < array.length(); i++) items.add(new DocElement(array.optJSONObject(i)));
        return items;
    }

    public final ArrayList<String> strings(String name) {
        ArrayList<String> items = new ArrayList<String>();
        JSONArray array = json.optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) items.add(array.optString(i));
        return items;
    }

    public final ArrayList<ActionItem> actions(String name) {
        ArrayList<ActionItem> items = new ArrayList<ActionItem>();
        for (DocElement e : list(name)) items.add(new ActionItem(e));
        return items;
    }
}
