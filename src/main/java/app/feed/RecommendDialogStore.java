package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.Calendar;

public final class RecommendDialogStore {
    public static RecommendDialogStore instance;

    public final String userId;

    public final Keva keva;

    public boolean dialogShown;

    /** The lock under which AccountSessionHolder swaps the per-user store. */
    public static final Object helper = new Object();

    public RecommendDialogStore(String userId) {
        this.userId = userId;
        // Each user id gets its own repo, so dialog counters are kept per account.
        this.keva = KevaImpl.getRepo("lite_recommmend_user_" + userId, 0);
    }

    /**
     * The aweme last passed to update (ACallableS0S2100000_1 case 3, after an "update_aweme"
     * event); nothing else in the tree reads it yet.
     */
    public Object aweme;

    /** Keeps the updated aweme for this user's popup. */
    public final void update(Object aweme) {
        this.aweme = aweme;
    }

    public final void resetCloseCount() {
        this.keva.storeInt("dialog_close_without_action_in_times", 0);
    }

    /**
     * With the flag on, a new day of the year zeroes the count first. With the flag off, the
     * stored value is returned as is, or -1 if nothing was ever stored.
     */
    public final int getShowTimesToday() {
        if (SuggestedAccountsDialogFeatureFlags.isEnabled()) {
            Calendar it = Calendar.getInstance();
            // Only the day of the year is compared. The same day number a year later, with no show
            // in between, does not reset the count.
            int day = it.get(Calendar.DAY_OF_YEAR);
            if (this.keva.getInt("dialog_last_show_day", -1) != day) {
                this.keva.storeInt("dialog_last_show_day", day);
                this.keva.storeInt("dialog_show_times_today", 0);
            }
        }
        return this.keva.getInt("dialog_show_times_today", -1);
    }
}
