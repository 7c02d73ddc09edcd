/*
 * Tracks in the unlogin_friends_tab_keva repo whether the friends tab has been visited;
 * isFirstVisit stays true until markVisited stores the visit flag.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class UnloginFriendsTabStore {
    public static final Keva repo;
    public static final String visitKey;

    public static boolean isFirstVisit() {
        return !repo.getBoolean(visitKey, false);
    }

    public static void markVisited() {
        repo.storeBoolean(visitKey, true);
    }

    static {
        repo = KevaImpl.getRepo("unlogin_friends_tab_keva", 0);
        visitKey = "visit";
    }
}
