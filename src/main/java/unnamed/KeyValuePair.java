/*
 * Holds a mutable key string and value string, both set in the constructor.
 */
package unnamed;

import cn.zhui.client2398887.view.ActionView;

public final class KeyValuePair {
    public String key;
    public String value;
    public KeyValuePair(ActionView actionView, String key, String value) {
        this.key = key;
        this.value = value;
    }

}
