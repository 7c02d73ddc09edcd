/*
 * Process-wide list of no-argument callbacks. Being copy-on-write, it can be iterated while
 * callbacks are added or removed.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackList {
    public static final CopyOnWriteArrayList<Function0<Unit>> callbacks = new CopyOnWriteArrayList();

    public static void unregister(Function0<Unit> cb) {
        callbacks.remove(cb);
    }
}
