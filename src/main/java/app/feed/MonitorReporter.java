/*
 * Owns the worker for monitor reporting and hands out the monitor used to send events. The static
 * initializer builds a fixed pool of one thread from MonitorThreadFactory before any method can
 * run, so tasks queued through getExecutor or collectAsync run one at a time in submission order.
 */
package app.feed;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.concurrent.ExecutorService;

public final class MonitorReporter {
    public static ExecutorService executor;
    public static boolean enabled;

    public synchronized static MonitorEventReporter getMonitor() {
        return SDKMonitorUtils.L("2021");
    }

    public synchronized static void collectAsync(Context context) {
        executor.execute(new CollectAsyncTask(context));
    }

    public synchronized static ExecutorService getExecutor() {
        return executor;
    }

    static {
        MonitorThreadFactory threadFactory = new MonitorThreadFactory();
        ThreadConfigBuilder builder = ThreadConfigFactory.create(ThreadType.FIXED);
        builder.threadCount = 1;
        builder.threadFactory = threadFactory;
        executor = ExecutorProvider.create(builder.build());
    }
}
