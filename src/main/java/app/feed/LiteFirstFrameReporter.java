/*
 * As a Callable, its call collects startup flags and elapsed time into EventParams, logs them as
 * "lite_first_frame" and returns null.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class LiteFirstFrameReporter<V> implements Callable {
    public static final LiteFirstFrameReporter INSTANCE = new LiteFirstFrameReporter<>();

    @Override
    public final Object call() {
        EventParams eventParams = new EventParams();
        eventParams.put("is_hybrid_ab_api_rev", HybridAbConfig.getApiRevision());
        eventParams.put("is_did_ready", StartupStats.getDidReadyFlag());
        eventParams.put("is_cold_start_first_launch", StartupStats.getColdStartFlag());
        // These are the same four values ExitSloganReporter sends, without its two constant-zero
        // flags.
        eventParams.put("from_start_to_current_duration", StartupStats.getElapsedSinceStart());
        AppLogEventTracker.logMap("lite_first_frame", eventParams.params);
        return null;
    }
}
