package app.feed;

/** Once-only state of the player's start-up: whether the player config was initialized, and a pending flag. */
public final class CpuManagerState {
    public static volatile boolean initialized;
    public static volatile boolean flag;
}
