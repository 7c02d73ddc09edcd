/*
 * Holds one shared scheduled executor, created when the class loads with a thread count of 1.
 * submit passes each Runnable to it and returns the Future.
 */
package app.feed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class Scheduler {

    public static ScheduledExecutorService executor;
    static {
        ExecutorBuilder executorBuilder = ExecutorBuilderFactory.create(ExecutorPoolTypes.SCHEDULED);
        executorBuilder.threadCount = 1;
        executor = (ScheduledExecutorService) ThreadPools.newExecutor(executorBuilder.build());
    }


    public static Future submit(Runnable r) {
        return executor.submit(r);
    }
}
