/*
 * Counts down the outstanding frame-extraction tasks of one publish and, when the count reaches
 * zero, logs the creation id and hands the saved PublishContext to the shared executor as a
 * cleanup runnable. begin must run first to set the count and the context, and each task then
 * calls onTaskCompleted once. The count and context are static, and both methods are synchronized
 * on the instance they are called through.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

public final class ExtractFrameCleaner {
    public static int remainingTaskCount;

    public static PublishContext pendingContext;

    public static final ExtractFrameCleaner INSTANCE = new ExtractFrameCleaner();

    public final synchronized void begin(int taskCount, PublishContext publishContext) {
        remainingTaskCount = taskCount;
        pendingContext = publishContext;
    }

    public final synchronized void onTaskCompleted(String tag) {
        remainingTaskCount -= 1;
        CreativeToolLog.debug("ExtractFrameFileCleaner", "task " + tag + " is completed, remaining task count: " + remainingTaskCount);
        // Only an exact hit on zero triggers cleanup: begin(3, ctx) followed by three completions
        // gives 2, 1, 0 and schedules the runnable once.
        if (remainingTaskCount == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("cleanFiles, id: ");
            PublishContext context = pendingContext;
            String id = context != null ? context.creativeInfo.creationId : null;
            sb.append(id);
            CreativeToolLog.debug("ExtractFrameFileCleaner", sb.toString());
            PublishContext context2 = pendingContext;
            if (context2 != null) {
                TaskExecutor.executor.execute(
                        new ARunnableS2S0100000_1(context2, 116)
                );
            }
            // Clearing the context means a later completion cannot schedule cleanup for this
            // publish again; the count would have to be reset by begin first.
            pendingContext = null;
        }
    }
}
