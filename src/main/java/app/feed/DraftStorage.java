/*
 * Loads a value as the given class through interceptors; saves two strings and a long.
 */
package app.feed;

import java.util.List;

public interface DraftStorage {
    <T> T load(String str, boolean z, Class<T> cls, List<? extends Interceptor> list);

    void save(String str, String str2, long j);
}
