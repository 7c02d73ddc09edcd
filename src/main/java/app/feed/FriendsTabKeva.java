/*
 * A per-user Keva store for the friends tab, together with the key names its callers read and
 * write. The repo name is fixed from userId at construction, so changing userId later does not
 * switch to another repo.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class FriendsTabKeva {
    public final Keva repo;
    public final String reportTimeKey;
    public final String visitKey;
    public final String showIntroKey;
    public final String notEnterFriendsNumKey;
    public String userId;
    public final String repoPrefix;

    public FriendsTabKeva(String userId) {
        this.userId = userId;
        this.repoPrefix = "friends_tab_keva_";
        this.repo = KevaImpl.getRepo("friends_tab_keva_" + this.userId, 0);
        this.notEnterFriendsNumKey = "not_enter_friends_num";
        this.reportTimeKey = "client_read_gids_report_time";
        this.showIntroKey = "show_intro";
        this.visitKey = "visit";
    }

    public final void clearNotEnterFriendsNum() {
        Keva repo = this.repo;
        String key = this.notEnterFriendsNumKey;
        // Once the key is erased, reads of it return whatever default the caller supplies.
        repo.erase(key);
    }
}
