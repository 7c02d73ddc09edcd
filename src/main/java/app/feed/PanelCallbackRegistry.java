/*
 * Process-wide, thread-safe map from Integer keys to Kotlin no-argument callbacks;
 * ConcurrentHashMap rejects null keys and values.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PanelCallbackRegistry {
    public static final ConcurrentHashMap<Integer, Function0<Unit>> callbacks = new ConcurrentHashMap<>();

}
