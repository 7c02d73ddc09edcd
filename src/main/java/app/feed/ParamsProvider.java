package app.feed;

import java.util.Map;

/**
 * Supplies parameters as a map from string keys to string values.
 */
public interface ParamsProvider {
    Map<String, String> getParams();
}
