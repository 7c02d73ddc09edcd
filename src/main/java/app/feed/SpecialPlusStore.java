package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

/**
 * The special-plus promotion's stored state, in the "special_plus_keva" repo.
 */
public final class SpecialPlusStore {
    public static final Keva prefs = KevaImpl.getRepo("special_plus_keva", 0);
    /** The promotion type last shown (0 none); nothing in the app records one yet. */
    public static volatile int showType;

    private SpecialPlusStore() {
    }

    public static int getShowType() {
        return showType;
    }

    /** Outside the promotion window: the new-user time is recorded, so the next check waits a week. */
    public static void clear() {
        prefs.storeLong("new_user_time", SpecialPlusState.currentTimeSeconds());
    }
}
