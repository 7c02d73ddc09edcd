/*
 * Run by MemoryMonitor.ensureSamplingStarted on TaskExecutor: registers MEMORY with
 * MonitorThreadManager, which starts the shared monitor thread if needed, then builds
 * samplingHandler on that thread's looper and posts the first memory sample after one interval.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class MemoryStarter<V> implements Callable {

    public static final MemoryStarter INSTANCE;

    static {
        INSTANCE = new MemoryStarter<Object>();
    }


    @Override
    public final Object call() {
        MonitorThreadManager.startType(MonitorType.MEMORY);
        final Looper looper = MonitorThreadManager.getThread().getLooper();
        return (MemoryMonitor.samplingHandler = new Handler(looper)).postDelayed(MemoryMonitor.samplingTask, MemoryMonitor.getSamplingIntervalMs());
    }


}
