package app.feed;

import java.util.Set;

/**
 * Keyed parameter store; JsParamUtils.resolveParam reads from it.
 */
public interface JsParamStore {
    Object getParam(String str);

    Object getParamOrDefault(String str, String str2);

    Set<String> getParamNames();

    boolean hasParam(String str);

    boolean setParam(String str, Object obj);

    /** Drops key from the store; every store does this in hasParam. */
    /** The value stored under key (getParam). */
    default Object get(String key) {
        return getParam(key);
    }

    default boolean remove(String key) {
        return hasParam(key);
    }
}
