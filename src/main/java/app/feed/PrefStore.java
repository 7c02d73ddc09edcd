/*
 * Gives per-account storage for the card-insert schedule, and checks whether the stored
 * next-insert time has arrived.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class PrefStore {

    public static Keva getRepo() {
        return KevaImpl.getRepo("insert_rec_user_card_into_rec_feed_" + AccountManager.getInstance().getUid(), 0);
    }

    public static boolean shouldInsert() {
        // A missing timestamp defaults to 0, so insertion is allowed until a time is stored.
        long nextInsertTime = getRepo().getLong("timestamp_of_next_insert", 0L);
        return System.currentTimeMillis() >= nextInsertTime;
    }
}
