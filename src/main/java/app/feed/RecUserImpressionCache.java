/*
 * Reads and clears a per-account string of impression ids kept in the Keva repo
 * rec_user_impression_cache. The key is the current user's uid plus a fixed suffix, so each
 * account has its own entry. With no current user or no uid, reading returns an empty string and
 * clearing does nothing.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.profile.model.User;

public final class RecUserImpressionCache
{

    public static String getImpressionIds() {
        User user = AccountServiceDelegate.instance.getCurrentUser();
        if (user != null) {
            String userId = user.getUid();
            if (userId != null) {
                Keva keva = repo;
                String key = buildKey(userId);
                // A missing key reads as an empty string, and removeSuffix is then applied with a
                // comma.
                String cleaned = CharSequenceSearchUtils.removeSuffix(keva.getString(key, ""), (CharSequence)",");
                return cleaned;
            }
        }
        return "";
    }

    public static String buildKey(String uid) {
        // For example, uid "42" gives the key "42_REC_USER_IMPRESSION".
        return uid + "_REC_USER_IMPRESSION";
    }
    public static void clearImpressions() {
        User user = AccountServiceDelegate.instance.getCurrentUser();
        if (user != null) {
            String userId = user.getUid();
            if (userId != null) {
                Keva keva = repo;
                String key = buildKey(userId);
                String cachedIds = keva.getString(key, "");
                // The entry is erased only when it holds a non-empty value; an empty or absent
                // entry is left alone.
                if (cachedIds.length() > 0) {
                    keva.erase(buildKey(userId));
                }
            }
        }
    }

    /**
     * Opened once when the class loads and shared by both methods.
     */
    public static final Keva repo = KevaImpl.getRepo("rec_user_impression_cache", 0);

}
