/*
 * PlayerInfoKey<Integer> built with the value -1 and the name "play_time_sync", through its public
 * constructor.
 */
package app.feed;

public final class PlayTimeSyncKey extends PlayerInfoKey<Integer> {
    static {
        new PlayTimeSyncKey();
    }

    public PlayTimeSyncKey() {
        super(-1, "play_time_sync", (byte) 0);
    }
}
