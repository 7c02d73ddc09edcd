/*
 * PlayerInfoKey<Integer> built with the value 0 and the name "player_seek_count"; INSTANCE holds
 * one shared instance.
 */
package app.feed;

public final class PlayerSeekCountKey extends PlayerInfoKey<Integer> {
    public static final PlayerSeekCountKey INSTANCE = new PlayerSeekCountKey();

    public PlayerSeekCountKey() {
        super(0, "player_seek_count", (byte) 0);
    }
}
