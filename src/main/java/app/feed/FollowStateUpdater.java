/*
 * Publishes an aweme author's follow state. While disabled, the aweme is only parked in
 * pendingAweme. When enabled, it writes the author's uid and status to FollowStateStore and posts
 * an "update_follow" event carrying sec_uid, uid and follow_status. A missing aweme, author or id
 * never throws; those values fall back to "" or -1.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FollowStateUpdater {
    public Aweme pendingAweme;
    /**
     * Volatile, so a change made on one thread is seen by the next dispatch on another.
     */
    public volatile boolean enabled;

    public final void dispatchFollowUpdate(Aweme aweme) {
        if (!this.enabled) {
            // Only the latest aweme is kept. A later call while disabled overwrites the earlier
            // one.
            this.pendingAweme = aweme;
            return;
        }
        User author;
        String uid;
        if (aweme == null || (author = aweme.author) == null || (uid = author.getUid()) == null) {
            uid = "";
        }
        User author2 = aweme != null ? aweme.author : null;
        // The store gets -1 as the status when there is no author.
        FollowStateStore.updateFollowState(uid, author2 != null ? author2.getFollowStatus() : -1);
        Map linkedHashMap = new LinkedHashMap();
        String secAuthorUid;
        if (aweme == null || (secAuthorUid = aweme.getSecAuthorUid()) == null) {
            secAuthorUid = "";
        }
        linkedHashMap.put("sec_uid", secAuthorUid);
        String authorUid;
        if (aweme == null || (author = aweme.author) == null || (authorUid = author.getUid()) == null) {
            authorUid = "";
        }
        linkedHashMap.put("uid", authorUid);
        // With no author, follow_status stays the string "", so listeners may get either a string
        // or a status value.
        Object followStatus = "";
        if (aweme != null && (author = aweme.author) != null) {
            followStatus = author.getFollowStatus();
        }
        linkedHashMap.put("follow_status", followStatus);
        EventBus.post(EventFactory.newEvent("update_follow", linkedHashMap));
    }
}
