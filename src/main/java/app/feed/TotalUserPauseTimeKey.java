/*
 * PlayerInfoKey<Long> built with the value 0L and the name "total_user_pause_time"; INSTANCE holds
 * one shared instance.
 */
package app.feed;

public final class TotalUserPauseTimeKey extends PlayerInfoKey<Long> {
    public static final TotalUserPauseTimeKey INSTANCE = new TotalUserPauseTimeKey();

    public TotalUserPauseTimeKey() {
        super(0L, "total_user_pause_time", (byte) 0);
    }
}
