/*
 * View model that schedules frame-extraction tasks on a lazily created single-thread scheduled
 * executor, and keeps the frame lists. createExtractTask builds a task that holds this extractor,
 * and scheduleTask runs it after a delay in milliseconds. cancelRecord clears the cancel flag and
 * both frame lists on the calling thread, then queues further work on TaskExecutor.
 */
package app.feed;

import lambda.AnonymousCallable;

import com.ss.android.ugc.aweme.creativetool.common.model.ExtractFrameInfo;
import com.ss.android.ugc.aweme.creativetool.common.model.FrameItemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class RecordFrameExtractor extends ViewModelBase {
    /**
     * The ExtractFrameInfo is created on the first getExtractFrameInfo call and reused afterwards.
     */
    public final LazyFactoryValue extractFrameInfoLazy = LazyFactory.create(ConstantArrayLookup.get(336));
    // 帧提取线程
    public ScheduledExecutorService executor;
    public static final int[] frameSize = new int[]{360, 640};
    /**
     * volatile, so a value written on one thread is seen by tasks running on the executor thread.
     */
    public volatile boolean isCancelled;
    // 帧列表
    public final List<FrameItemInfo> frameItems = new ArrayList<>();

    public final ExtractFrameInfo getExtractFrameInfo() {
        return (ExtractFrameInfo) extractFrameInfoLazy.getValue();
    }

    public final Runnable createExtractTask(CameraRecorder recorder, int duration, int wait) {
        return new RecordFrameExtractTask(this, recorder, duration, wait);
    }

    public final void scheduleTask(Runnable task, long delay) {
        // A new executor is created when none exists or the old one was shut down, so scheduling
        // after a shutdown does not throw RejectedExecutionException.
        if (executor == null || executor.isShutdown()) {
            ThreadConfigBuilder builder = ThreadConfigFactory.create(ThreadType.SCHEDULED);
            builder.threadCount = 1;
            Object obj = ThreadPools.get(builder.build());
            executor = (ScheduledExecutorService) obj;
        }
        executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        CreativeToolLog.info("RecordFrameExtractor, executeTask, delay: ".concat(String.valueOf(delay)));
    }

    public final void cancelRecord() {
        CreativeToolLog.debug("RecordFrameExtractor, cancel record, delete extract frames");
        isCancelled = false;
        // Both lists are cleared on the caller's thread before the asynchronous work is queued.
        getExtractFrameInfo().frames.clear();
        frameItems.clear();
        TaskExecutor.execute(new AnonymousCallable(this, 68));
    }
}
