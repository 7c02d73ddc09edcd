/*
 * String header map with chainable addHeader and exact-name lookup, where a repeated name
 * overwrites the earlier value. The intHeaders map starts empty and these methods never touch it.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class HeaderMap {
    public Map<String, String> headers;
    public final HashMap<String, Integer> intHeaders;

    public HeaderMap() {
        this.intHeaders = new HashMap<String, Integer>();
        this.headers = new HashMap<String, String>();
    }

    public final HeaderMap addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }

    public final String getHeader(String name) {
        return this.headers.get(name);
    }
}
