/*
 * PlayerInfoKey<Integer> built with the value 0 and the name "user_pause_count"; INSTANCE holds
 * one shared instance.
 */
package app.feed;

public final class UserPauseCountKey extends PlayerInfoKey<Integer> {
    public static final UserPauseCountKey INSTANCE = new UserPauseCountKey();

    public UserPauseCountKey() {
        super(0, "user_pause_count", (byte) 0);
    }
}
