/*
 * PlayerInfoKey<String> named "player_ttvqm_string"; INSTANCE holds the one shared instance that
 * callers use.
 */
package app.feed;

public final class PlayerTtvqmStringKey extends PlayerInfoKey<String> {
    public static final PlayerTtvqmStringKey INSTANCE = new PlayerTtvqmStringKey();

    public PlayerTtvqmStringKey() {
        super("", "player_ttvqm_string", (byte) 0);
    }
}
