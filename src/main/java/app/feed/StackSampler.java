/*
 * Holds shared sampler state: a concurrent map from sample time to main-thread stack, one reusable
 * capture task, an 80 interval, and a handler thread named with JankDataManager's tag.
 */
package app.feed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StackSampler {
    public static StackSampler INSTANCE = new StackSampler();
    public Map<Long, StackTraceElement[]> samples = new ConcurrentHashMap();
    public final MainThreadStackTask sampler;
    public Handler handler;
    public boolean running;
    public long intervalMillis = 80;
    public HandlerThread handlerThread = new HandlerThread(JankDataManager.TAG);

    public StackSampler() {
        sampler = new MainThreadStackTask((byte) 0);
    }
}
