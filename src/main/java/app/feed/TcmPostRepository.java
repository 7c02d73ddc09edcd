package app.feed;

import java.io.Serializable;

/**
 * The branded-content page a post links to; carried inside the TCM query, so it stays
 * Serializable.
 */
public class TcmPostRepository implements Serializable {
    public String url;

    public String getSchemaUrl() {
        return url;
    }
}
