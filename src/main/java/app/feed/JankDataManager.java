/*
 * Tracks jank data: it gathers timestamps, swaps the main looper's logging printer, and holds a
 * timeout future. Stopping goes stop() → forceStop(), which runs once. It cancels the timeout,
 * submits a report carrying the static start times, zeroes them, puts the original printer back if
 * ours is still installed, and quits the stack sampler's thread.
 */
package app.feed;

import Y.ACallableS0S2100000_1;

import android.os.Looper;
import android.util.Printer;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Future;

public final class JankDataManager {
    public static final String TAG = "JankDataManager";
    public static final String DISPATCHING_PREFIX = ">>>>> Dispatching";
    public static final String FINISHED_PREFIX = "<<<<< Finished";
    /**
     * The printer to reinstall on the main looper when tracking stops.
     */
    public static Printer originalPrinter;
    public static long startWallTime;
    public static long startCpuTime;
    public static final FrameTimingPrinter jankPrinter = new FrameTimingPrinter();
    /**
     * Synchronized lazy singleton, read through JankDataManagerHolder.
     */
    public static final LazyFactoryValue lazyInstance = LazyFactory.create(LazyMode.SYNCHRONIZED, LambdaTable.get(121));
    public boolean running;
    public boolean stopped;
    public boolean sampling;
    public volatile Future<?> timeoutFuture;
    public ConcurrentLinkedQueue<Long> timestamps = new ConcurrentLinkedQueue<>();
    /** Whether the device was rated low-end when the last jank report was made. */
    public boolean isPoor;
    public boolean reportEnabled = true;
    public final LazyFactoryValue delay = LazyFactory.create(LambdaTable.get(122));

    public JankDataManager() {
    }

    public JankDataManager(byte b) {
    }

    // Reads the printer currently installed on the main looper.
    public static Printer getLooperPrinter() {
        try {
            // Reflection on Looper's private mLogging field. Any failure returns null, which never
            // matches jankPrinter, so forceStop then leaves the looper alone.
            Field declaredField = Class.forName("android.os.Looper").getDeclaredField("mLogging");
            declaredField.setAccessible(true);
            return (Printer) declaredField.get(Looper.getMainLooper());
        } catch (Exception e) {
            return null;
        }
    }

    public static void setLooperPrinter(Looper looper, Printer printer) {
        // When the gate is on, logging is cleared to null whatever printer is passed.
        looper.setMessageLogging(LooperLoggingFeatureGate.isEnabled() ? null : printer);
    }

    /** Drops the jank data gathered so far (after each play while JankSwitch is off). */
    public final void reset() {
        timestamps.clear();
    }

    public final long getDelay() {
        return ((Number) this.delay.getValue()).longValue();
    }

    public final void stopIfNoDelay() {
        // A delay of zero or below stops at once; a positive delay leaves tracking running.
        if (getDelay() <= 0) {
            stop();
        }
    }

    public final void stop() {
        if (!this.running) {
            return;
        }
        forceStop();
    }

    public final void forceStop() {
        // The stopped latch makes this one-shot. Nothing shown resets it, and reset() clears only
        // timestamps.
        if (this.stopped) {
            return;
        }
        this.stopped = true;
        this.running = false;
        Future<?> future = this.timeoutFuture;
        if (future != null) {
            // cancel(false) lets a timeout task that is already running finish.
            future.cancel(false);
        }
        this.timeoutFuture = null;
        // The start times are captured before the zeroing below, so the report gets the real
        // values.
        String valueOf = String.valueOf(startWallTime);
        String valueOf2 = String.valueOf(startCpuTime);
        if (this.reportEnabled) {
            TaskExecutor.submit(new ACallableS0S2100000_1(this, valueOf, valueOf2, 0), AppLogEventTracker.getExecutor(), null);
        }
        startCpuTime = 0;
        startWallTime = 0;
        // The original is restored only while our printer is the current one, so a printer
        // installed by other code stays.
        if (getLooperPrinter() == jankPrinter) {
            setLooperPrinter(Looper.getMainLooper(), originalPrinter);
        }
        StackSampler.INSTANCE.handlerThread.quitSafely();
    }
}
