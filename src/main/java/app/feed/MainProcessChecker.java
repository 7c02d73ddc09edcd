package app.feed;

/**
 * Whether this is the app's main process.
 */
public final class MainProcessChecker {
    private MainProcessChecker() {
    }

    public static boolean isMainProcess() {
        return MainProcessUtils.isMainProcess(AppEnvironmentHolder.application);
    }
}
