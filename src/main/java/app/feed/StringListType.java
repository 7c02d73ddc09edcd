/*
 * Gson type token that keeps the List<String> element type for deserialization.
 */
package app.feed;

import java.util.List;

public class StringListType extends com.google.gson.reflect.TypeToken<List<String>> {
}
