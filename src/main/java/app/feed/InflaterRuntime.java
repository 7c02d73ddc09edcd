package app.feed;

import android.content.Context;

/** The async layout inflater's run-time state, set by the start-up task from its tool config. */
public final class InflaterRuntime {
    public static volatile AndInflaterCallback callback;
    public static volatile Context context;

    private InflaterRuntime() {
    }
}
