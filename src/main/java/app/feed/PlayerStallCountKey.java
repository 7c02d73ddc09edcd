package app.feed;

/** Queries how many times the player stalled during the current play; passes 0. */
public final class PlayerStallCountKey extends PlayerInfoKey<Integer> {
    public static final PlayerStallCountKey INSTANCE = new PlayerStallCountKey();

    public PlayerStallCountKey() {
        super(0, "player_stall_count", (byte) 0);
    }
}
