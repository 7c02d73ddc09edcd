package app.feed;

/**
 * Plain stand-in for the video engine's player config checks: the engine is not part of the
 * project, so its checker always answers that the check does not pass.
 */
public final class PlayerConfigFactory {
    private PlayerConfigFactory() {
    }

    public static Checker createChecker() {
        return () -> false;
    }
}
