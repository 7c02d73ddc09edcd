package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

import java.util.Comparator;
import java.util.List;

/**
 * Records in the shared relation store when an invite was last sent for each key and user id, and
 * treats an invite as recent for 24 hours.
 */
public final class RelationInviteStore {

    public final Keva keva = KevaImpl.getRepo("relation", 0);

    public final boolean isInvitedRecently(String key, String userId) {
        String lastInviteKey = "contact_invited_" + key + userId;
        long lastSentTime = keva.getLong(lastInviteKey, 0L);
        // A stored value of 0 means no invite has been recorded.
        if (lastSentTime == 0L) return false;
        if (System.currentTimeMillis() - lastSentTime < 24 * 60 * 60 * 1000) {
            return true; // treat as already sent
        }
        // An expired entry is erased. Example: an invite sent 25 hours ago returns false and its
        // key is removed.
        keva.erase(lastInviteKey);
        return false;
    }

    /**
     * Sorts with the shared RecUserComparator instance.
     */
    public static List<RecUserItem> sortByPriority(List<RecUserItem> users) {
        return UrlListUtils.sort(users, RecUserComparator.instance);
    }
}
