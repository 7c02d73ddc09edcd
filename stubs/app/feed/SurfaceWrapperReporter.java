package app.feed;

import com.ss.android.ugc.aweme.player.sdk.util.SurfaceWrapper;

/**
 * Plain stand-in for the outside event log's player surface event (a surface left in an unexpected
 * state, with the reason and whether it is still valid): its name appears nowhere in the tree, so
 * nothing is logged.
 */
public final class SurfaceWrapperReporter {
    private SurfaceWrapperReporter() {
    }

    public static void report(SurfaceWrapper wrapper, String reason) {
    }
}
