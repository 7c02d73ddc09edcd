package app.feed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The one-tap sign-in's sync with the partner app, and the callbacks waiting for its result. */
public final class SyncTaskProvider {
    private static final SyncTaskProvider TASK = new SyncTaskProvider();

    /** Run when a one-tap sign-in completes. */
    public final List<Function0<Unit>> pendingCallbacks = new CopyOnWriteArrayList<>();
    /** Set once the sync has finished. */
    public volatile boolean syncFinished;

    private SyncTaskProvider() {
    }

    public static SyncTaskProvider getTask() {
        return TASK;
    }
}
