/*
 * Invokes the given function once, synchronously, on the calling thread.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimedRunner {
    public static void runTimed(Function0<Unit> function) {
        System.currentTimeMillis();
        function.invoke();
    }
}
