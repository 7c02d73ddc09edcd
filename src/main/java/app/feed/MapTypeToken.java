/*
 * Gson type token describing a map from strings to arbitrary values.
 */
package app.feed;

import java.util.Map;

public final class MapTypeToken extends com.google.gson.reflect.TypeToken<Map<String, ? extends Object>> {
}
