package app.feed;

/**
 * Whether the player kit starts late: when ready, players handed out before its init task are
 * placeholders (PlayerFlags), and while deferred the cache is not warmed up at init. Both follow
 * an experiment that is not served to this build, so the kit starts at once.
 */
public final class PlayerGate {
    private PlayerGate() {
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isDeferred() {
        return false;
    }

    public static boolean isPlayerReady() {
        return isReady();
    }

    public static boolean isPlayerInitPending() {
        return isDeferred();
    }
}
