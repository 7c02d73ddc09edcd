package app.feed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The experiment that re-queues the media downloads kept from the last launch. It is off unless
 * the experiment turns it on, and no experiment is served to this build.
 */
public final class KeptDownloadRequeueExperiment {
    public static final Lazy<Boolean> isEnabled = LazyKt.lazy(() -> false);

    private KeptDownloadRequeueExperiment() {
    }
}
