/*
 * Counts consecutive negative actions per account. On the third one it starts a fresh user fetch
 * and resets the count; any non-negative action also resets it to 0.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class RecCardNegativeStore {

    public static Keva getRepo() {
        return KevaImpl.getRepo(
                "feed_insert_recommend_user_card_common_" + AccountManager.getInstance().getUid(),
                0
        );
    }

    public static void recordNegativeAction(boolean hasNegative) {
        if (hasNegative) {
            // Example: a stored 2 plus this action gives 3, so users are refetched and 0 is stored
            // instead of 3.
            int count = getRepo().getInt("negative_action_times", 0) + 1;
            if (count >= 3) {
                RecCardSource.fetchUsers();
                Keva repo1 = getRepo();
                repo1.storeInt("negative_action_times", 0);
                return;
            }
            Keva repo = getRepo();
            repo.storeInt("negative_action_times", count);
        } else {
            Keva repo2 = getRepo();
            repo2.storeInt("negative_action_times", 0);
        }
    }
}
