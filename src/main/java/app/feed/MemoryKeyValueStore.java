/*
 * An in-memory link of the ChainedStore chain that holds values but never returns them from
 * lookup.
 */
package app.feed;

import android.accounts.AccountManager;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory fallback key-value store using a ConcurrentHashMap.
 */
public final class MemoryKeyValueStore extends ChainedStore {

    public ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();

    public MemoryKeyValueStore(Context context) {
        AccountManager.get(context);
    }

    @Override
    public final String lookup(String key) {
        // Always null, so values written with store are never read back through lookup.
        return null;
    }

    @Override
    public final void store(String key, String value) {
        map.put(key, value);
    }

    @Override
    public final void propagate(String sessionId) {
        // Removes the local entry and then continues with ChainedStore's own propagate.
        if (map.containsKey(sessionId)) {
            map.remove(sessionId);
        }
        super.propagate(sessionId);
    }
}
