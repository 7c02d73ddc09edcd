/*
 * Creates the executors and the top-priority handler thread at class load. getExecutor picks one
 * per task: with no task it picks by the main flag, with flag A off it uses the four-thread work
 * pool, and otherwise it goes by the task's thread type.
 */
package app.feed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;

public final class LegoExecutor {
    public static Handler handler;
    public static final ExecutorService idleExecutor;
    public static final HandlerThread handlerThread;
    public static final ExecutorService mainExecutor;
    public static final ExecutorService requestExecutor;
    public static ExecutorService workExecutor;

    static {
        ThreadConfigBuilder builder = ThreadConfigFactory.newBuilder(ThreadType.FIXED);
        builder.name = "LegoExecutor_executorWork";
        builder.poolSize = 4;
        workExecutor = ExecutorProvider.createExecutor(builder.build());
        mainExecutor = ExecutorProvider.getBackgroundExecutor();
        ThreadConfigBuilder builder1 = ThreadConfigFactory.newBuilder(ThreadType.SERIAL);
        builder1.name = "LegoExecutor_executorRequest";
        requestExecutor = ExecutorProvider.createExecutor(builder1.build());
        idleExecutor = ExecutorProvider.getIoExecutor();
        handlerThread = new HandlerThread("LegoHandler");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // -20 is the highest Linux scheduling priority, so this handler thread is favoured over
        // ordinary threads.
        android.os.Process.setThreadPriority(handlerThread.getThreadId(), -20);
    }

    /** The work pool, for callers that take the executor directly. */
    public static final ExecutorService defaultExecutor = workExecutor;
    /**
     * These two are initialized after the static block because of textual order, so they hold the
     * work pool; placed above the block they would be null.
     */
    public static final ExecutorService executor = workExecutor;

    public static ExecutorService getExecutor(LegoTask legoTask, boolean main) {
        if (legoTask == null) {
            if (!main) {
                return workExecutor;
            }
            return mainExecutor;
        }
        if (!LegoStartupExperimentFlags.isFlagA()) {
            return workExecutor;
        }
        // With flag A on, IO tasks go to the shared IO executor and all others to the default one.
        if (legoTask.getThreadType() == ProcessType.IO$4965dfdc) {
            return ExecutorProvider.getIoExecutor();
        }
        return ExecutorProvider.getDefaultExecutor();
    }
}
