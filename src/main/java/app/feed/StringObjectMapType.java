/*
 * Gson type token for a HashMap with String keys and untyped values.
 */
package app.feed;

import java.util.HashMap;

public class StringObjectMapType extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
