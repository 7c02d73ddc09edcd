// Stand-in for the outside push service's worker: a check looks at the device's registration with
// the push server and renews it when it is out of date (force: renew it anyway); attempts counts
// the checks made since push start-up reset it. This build has no push server, so a check finds
// nothing to renew.
package app.feed;

import android.content.Context;

public final class PushWorker {
    public static volatile int attempts;

    private PushWorker() {
    }

    public static void check(boolean force) {
    }

    public static void runCheck(Context context) {
        attempts++;
        check(false);
    }
}
