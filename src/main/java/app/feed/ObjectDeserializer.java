/*
 * Turns a condition snapshot into one object of the given type.
 */
package app.feed;

import java.lang.reflect.Type;

public interface ObjectDeserializer {
    <T> T deserialize(ConditionSnapshot json, Type typeOfT);
}
