/*
 * Collects timing and status for one contact sync attempt and queues a report of it. Times come
 * from SystemClock.uptimeMillis, so they stop during deep sleep, and -1 marks a time not yet
 * taken.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import android.os.SystemClock;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ContactSyncTracker {
    /**
     * Generated once when the class loads, so every tracker in the process shares it.
     */
    public static final String sessionId = UUID.randomUUID().toString();
    public long loginStartTime;
    public int retryCount;
    public int errorCode;
    public String lastStatus;
    public int index;
    public final LaunchType stage = LaunchType.LOGIN;
    public long startUptime = -1L;
    public long readCost = -1L;
    public long uploadCost = -1L;
    public long duration = -1L;
    public long reportTime = -1L;
    /**
     * Insertion order is kept and a repeated name is stored once.
     */
    public final Set<String> recordedNames = new LinkedHashSet<>();

    // -1 marks an unset time.
    public static Long toNullableLong(long value) {
        return value == -1L ? null : Long.valueOf(value);
    }

    /**
     * Runs block on the calling thread and pairs its result with the uptime milliseconds it took.
     * If block throws, no pair is returned.
     */
    public static <T> Pair<T, Long> measure(Function0<? extends T> block) {
        long start = SystemClock.uptimeMillis();
        T result = block.invoke();
        Long duration = SystemClock.uptimeMillis() - start;
        return new Pair<>(result, duration);
    }

    public final void recordElapsed() {
        // loginStartTime must also be an uptimeMillis value for this difference to mean anything.
        this.duration = SystemClock.uptimeMillis() - loginStartTime;
    }

    public final void reportToServer() {
        // The report time is stamped before the task is queued.
        this.reportTime = SystemClock.uptimeMillis();
        ACallableS4S0100000_1 task = new ACallableS4S0100000_1(this, 77);
        TaskExecutor.execute(task , AppLogEventTracker.getExecutor(), null);
    }
}
