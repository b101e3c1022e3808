package unnamed;

import java.io.Serializable;

/**
 * A page of content: its HTML (or text) and its address.
 */
public final class ContentPage implements Serializable {
    public String html;
    public String content;
    public String url;

    public ContentPage(DocElement e) {
        html = e.text("Html");
        // content and html hold the same string, and Html is their only source.
        content = html;
        url = e.text("Url");
    }
}
