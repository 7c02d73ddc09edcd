/*
 * Holds the one shared PlayerConfigProvider, created eagerly at class load.
 */
package app.feed;

public final class PlayerConfigHolder {
    public static final PlayerConfigProvider INSTANCE = new PlayerConfigProvider((byte) 0);
}
