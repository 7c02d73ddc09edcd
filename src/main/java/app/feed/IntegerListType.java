/*
 * Gson type token that keeps the List<Integer> element type for deserialization.
 */
package app.feed;

import java.util.List;

public class IntegerListType extends com.google.gson.reflect.TypeToken<List<Integer>> {
}
