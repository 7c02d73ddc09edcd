package app.feed;

/**
 * One entry of a capability table: the boost level to apply and the scope that applies it (a
 * PlatformScope value).
 */
public final class LevelConfig {
    public final int scope;
    public final Level level;

    public LevelConfig(int scope, Level level) {
        this.scope = scope;
        this.level = level;
    }
}
