/*
 * Runs a callback at once when PlayerFlags.initialized is set, otherwise stores it with its id in
 * one of two PlayerFlags lists for later.
 */
package app.feed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredTaskQueue {
    public static void runOrQueueAfterInit(String id, Function0<Unit> func) {
        if (PlayerFlags.initialized) {
            func.invoke();
            return;
        }
        PlayerFlags.pendingAfterInit.add(new Pair<>(id, func));
    }

    /**
     * Tests the same initialized flag as runOrQueueAfterInit; only the list it queues into
     * differs.
     */
    public static void runOrQueueAfterStart(String id, Function0<Unit> func) {
        if (PlayerFlags.initialized) {
            func.invoke();
            return;
        }
        PlayerFlags.pendingAfterStart.add(new Pair<>(id, func));
    }
}
