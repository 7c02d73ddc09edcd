/*
 * Callback that receives a map of parameters keyed by name.
 */
package app.feed;

import java.util.Map;

public interface ParamsConsumer {
    void accept(Map<String, ? extends Object> params);
}
