/*
 * Records one guidance show in the shared unlogin guidance store by updating the show times and a
 * running digg_count.
 */
package app.feed;

import com.bytedance.keva.Keva;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class GuidanceShowTask<V> implements Callable<Object> {
    public static final GuidanceShowTask instance = new GuidanceShowTask<>();

    @Override
    public Object call() {
        // Shifted by TimeOffset.timestamp, so both stored show times include that offset.
        long current_time_ms = System.currentTimeMillis() + TimeOffset.timestamp;

        Keva repo = UnloginDiggGuidanceStore.repo;
        // -1 means no first show time has been stored yet.
        long stored_time_ms = repo.getLong("guidance_first_show_time", -1L);
        // Only the first show time is recorded
        if (stored_time_ms == -1L) {
            repo.storeLong("guidance_first_show_time", current_time_ms);
        }

        int current_digg_count = repo.getInt("digg_count", 0);
        // Example: calls at times t1 and then t2 leave the first time at t1, the last time at t2
        // and digg_count at 2.
        repo.storeInt("digg_count", current_digg_count + 1);
        repo.storeLong("guidance_last_show_time", current_time_ms);
        return Unit.INSTANCE;
    }
}
