/*
 * Process-wide, thread-safe holders: runtimes keyed by an integer, and a listener list that can be
 * iterated while others add to it.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BridgeRuntimeRegistry {
    public static final ConcurrentHashMap<Integer, ContainerBridgeRuntime> instances = new ConcurrentHashMap<>();
    public static final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
