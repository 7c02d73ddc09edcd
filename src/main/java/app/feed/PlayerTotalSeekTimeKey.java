/*
 * PlayerInfoKey<Long> built with the value 0L and the name "player_total_seek_time"; INSTANCE
 * holds one shared instance for callers.
 */
package app.feed;

public final class PlayerTotalSeekTimeKey extends PlayerInfoKey<Long> {
    public static final PlayerTotalSeekTimeKey INSTANCE = new PlayerTotalSeekTimeKey();

    public PlayerTotalSeekTimeKey() {
        super(0L, "player_total_seek_time", (byte) 0);
    }
}
