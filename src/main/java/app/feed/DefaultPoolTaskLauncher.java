/*
 * Schedules a function on the default thread pool by chaining it after a zero-delay task.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultPoolTaskLauncher {
    public static void scheduleTask(Function0<?> action) {
        TaskExecutor.delay(0L).continueWith(new SharedTaskContinuation(action, 17), ThreadPools.getDefault(), null);
    }
}
