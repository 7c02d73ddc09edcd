/*
 * Receives the result map JsRequestHandler builds for both successful and failed requests.
 */
package app.feed;

import java.util.Map;

public interface JsResultCallback {
    void onResult(Map<String, ?> result);
}
