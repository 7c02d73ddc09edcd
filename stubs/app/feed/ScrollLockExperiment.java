package app.feed;

/**
 * Plain stand-in for the settings-server experiment that locks the feed's holders while the
 * pager scrolls (mode 0 off; in mode 2 the lock is released when scrolling stops; lenient mode
 * keeps holders unlocked while settling). No experiment is served to this build and its key
 * appears nowhere, so it answers the absent state: mode 0, not lenient.
 */
public final class ScrollLockExperiment {
    private ScrollLockExperiment() {
    }

    public static int getMode() {
        return 0;
    }

    public static boolean isLenient() {
        return false;
    }
}
