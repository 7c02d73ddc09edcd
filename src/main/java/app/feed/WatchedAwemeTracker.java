package app.feed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Which target videos the user has watched in the feed: the state (null until targets are
 * known), whether it changed since last read, and the recorder that stores it.
 */
public final class WatchedAwemeTracker {
    public static final MutableStateFlow<WatchedState> state = StateFlowKt.MutableStateFlow(null);
    public static volatile boolean changed;
    public static volatile Recorder recorder;

    /** Stores the watched state. */
    public interface Recorder {
        void flush();
    }

    private WatchedAwemeTracker() {
    }
}
