/*
 * Each instance allocates three HashMaps and keeps no reference to them.
 */
package app.feed;

import java.util.HashMap;

public final class CacheHolder {

    public CacheHolder() {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }
}
