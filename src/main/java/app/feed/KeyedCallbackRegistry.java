/*
 * Static registry of callbacks keyed by each block's hashCode, which register also returns as the
 * handle. Blocks with equal hash codes share one key, so the later replaces the earlier.
 * unregister reports whether anything was stored under the key.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KeyedCallbackRegistry {
    public static final ConcurrentHashMap<Integer, Function0<Unit>> callbacks = new ConcurrentHashMap();

    public static int register(Function0<Unit> block) {
        callbacks.put(block.hashCode(), block);
        return block.hashCode();
    }

    public static boolean unregister(int key) {
        ConcurrentHashMap<Integer, Function0<Unit>> concurrentHashMap = callbacks;
        if (concurrentHashMap.get(key) == null) {
            return false;
        }
        concurrentHashMap.remove(key);
        return true;
    }
}
