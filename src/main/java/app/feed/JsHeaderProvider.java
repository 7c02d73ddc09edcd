/*
 * Supplies name-value pairs that JsRequestHandler.buildUrl appends as query parameters when both
 * are non-empty.
 */
package app.feed;

import java.util.Map;

public interface JsHeaderProvider {
    Map<String, String> getHeaders();
}
