/*
 * Turns a condition snapshot into a list of the given element type.
 */
package app.feed;

import java.lang.reflect.Type;
import java.util.List;

public interface ListDeserializer {

    <T> List<T> deserializeList(ConditionSnapshot json, Type typeOfT);
}
