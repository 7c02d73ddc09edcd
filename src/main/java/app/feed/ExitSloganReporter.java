/*
 * As a Callable, its call gathers the startup flags and the elapsed time since start into
 * EventParams, logs them as "exit_slogan_page" and returns null.
 */
package app.feed;

import java.util.concurrent.Callable;

public final class ExitSloganReporter<V> implements Callable {
    public static final ExitSloganReporter INSTANCE = new ExitSloganReporter<>();

    @Override
    public final Object call() {
        EventParams eventParams = new EventParams();
        eventParams.put("is_hybrid_ab_api_rev", HybridAbConfig.getApiRevision());
        eventParams.put("is_did_ready", StartupStats.getDidReadyFlag());
        eventParams.put("is_cold_start_first_launch", StartupStats.getColdStartFlag());
        eventParams.put("from_start_to_current_duration", StartupStats.getElapsedSinceStart());
        // These two flags are always sent as 0, unlike the computed values above.
        eventParams.put("is_in_nuj_process", 0);
        eventParams.put("is_hybrid_ab_recv", 0);
        AppLogEventTracker.logMap("exit_slogan_page", eventParams.params);
        return null;
    }
}
