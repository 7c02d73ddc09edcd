package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * The optimized init lock: a warm-up step runs under the launchers' shared init lock, so it never
 * overlaps the runtime warm-up it guards.
 */
public final class LockOptimizer {
    private LockOptimizer() {
    }

    public static void apply(Function0<?> step) {
        synchronized (SparkRuntimeGlobals.initLock) {
            step.invoke();
        }
    }
}
