/*
 * Failure state for one host, shared between request threads through AltSvcManager and the probe
 * task. Error codes collect through recordCode until maxBrokenTimes is reached, and then
 * markBroken sets a broken window. Probe outcomes go through recordProbe, which either schedules
 * the next probe through retryAt or, after enough probes, extends the window again.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class HostHealth {

    public final AtomicLong blockedUntil = new AtomicLong(-1);
    public final AtomicLong brokenUntil = new AtomicLong(-1);
    public final AtomicInteger failCount = new AtomicInteger(0);
    public final CopyOnWriteArrayList<Integer> codes = new CopyOnWriteArrayList<>();
    public final AtomicBoolean probing = new AtomicBoolean(false);
    public final CopyOnWriteArrayList<AltSvcProbeResult> probeResults = new CopyOnWriteArrayList<>();
    public final AtomicLong retryAt = new AtomicLong(-1);
    public final AtomicInteger successCount = new AtomicInteger(0);

    // With adaptive backoff the broken period doubles per failure, capped by the max shift
    private void markBroken() {
        failCount.incrementAndGet();
        blockedUntil.set(System.currentTimeMillis());
        // The delay config is in seconds. For example, with brokenDelay 60 and a max shift of 3,
        // failures 1 to 4 give 60, 120, 240 and 240 seconds; without adaptive backoff every
        // failure gives 60.
        brokenUntil.set(System.currentTimeMillis() + 1000L * (TtnetConfig.getInstance().adaptiveBackoff.get() ? TtnetConfig.getInstance().brokenDelay.get() * (1L << (Math.min(failCount.get(), TtnetConfig.getInstance().brokenDelayMaxShift.get()) - 1)) : TtnetConfig.getInstance().brokenDelay.get()));
    }

    public final synchronized void recordCode(int code) {
        // Codes count only before the first broken mark. Nothing in this class lowers brokenUntil
        // again, so once it is marked, later codes are ignored for the life of this object.
        if (brokenUntil.get() <= 0) {
            codes.add(code);
            if (codes.size() >= TtnetConfig.getInstance().maxBrokenTimes.get()) {
                markBroken();
            }
        }
    }

    public final synchronized void recordProbe(AltSvcProbeResult probeResult) {
        // Keeps the list no longer than maxBrokenTimes by dropping its last entry before the new
        // one is appended.
        if (probeResults.size() >= TtnetConfig.getInstance().maxBrokenTimes.get()) {
            probeResults.remove(probeResults.size() - 1);
        }
        probeResults.add(probeResult);
        // Reaching the threshold marks the host broken again with a longer backoff and restarts
        // the count. Below the threshold, the next probe is held off by brokenDetectDelay seconds.
        if (successCount.incrementAndGet() >= TtnetConfig.getInstance().maxBrokenTimes.get()) {
            markBroken();
            successCount.set(0);
        } else {
            retryAt.set(System.currentTimeMillis() + 1000L * TtnetConfig.getInstance().brokenDetectDelay.get());
        }
    }
}
