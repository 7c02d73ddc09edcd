/*
 * Runs the block, logging its name to MonitorLogger first when app-log degrade is enabled.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TraceRunner {
    public static void runTraced(String str, Function0<?> block) {
        if (AppLogDegradeSettings.isDegradeEnabled()) {
            MonitorLogger.log(str);
        }
        block.invoke();
    }
}
