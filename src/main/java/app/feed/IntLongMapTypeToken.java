/*
 * Gson type token for a LinkedHashMap from Integer to Long, keeping the generic types available
 * when deserializing.
 */
package app.feed;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

public final class IntLongMapTypeToken extends TypeToken<LinkedHashMap<Integer, Long>> {
}
