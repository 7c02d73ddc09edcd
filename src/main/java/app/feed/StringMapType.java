/*
 * Gson type token for a Map with String keys and String values.
 */
package app.feed;

import java.util.Map;

public class StringMapType extends com.google.gson.reflect.TypeToken<Map<String, String>> {
}
