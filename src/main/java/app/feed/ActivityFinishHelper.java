package app.feed;

/**
 * Takes a finishing activity off the event center at once, so events dispatched before its onStop
 * no longer reach it.
 */
public final class ActivityFinishHelper {
    private ActivityFinishHelper() {
    }

    public static void onFinish(KeyValueEventCallback activity) {
        AppEventCenter.isMainThread().removeListener(activity);
    }
}
