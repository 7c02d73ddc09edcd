/*
 * Wraps a Keva repository per user, named "profile_keva_" plus the user id. It stores the highest
 * follow and mutual-follow counts, a follower count and the client version under fixed keys. The
 * count getters return -1 when nothing has been stored. getClientVersion returns 0, so a first
 * syncClientVersion always writes.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class ProfileKevaStore {
    public static ProfileKevaStore instance;
    public final Keva keva;
    public final String maxFollowCountKey;
    public final String followerCountKey;
    public final String userId;
    public final String clientVersionKey;
    public final String kevaPrefix;
    public final String maxMufCountKey;

    public final long getClientVersion() {
        return this.keva.getLong(this.clientVersionKey, 0L);
    }

    public final long getMaxFollowCount() {
        // -1 tells "never stored" apart from a stored count of 0.
        return this.keva.getLong(this.maxFollowCountKey, -1L);
    }

    public final void setMaxFollowCount(long j) {
        this.keva.storeLong(this.maxFollowCountKey, j);
    }

    public final long getMaxMufCount() {
        return this.keva.getLong(this.maxMufCountKey, -1L);
    }

    /**
     * Writes only when the stored version differs from the running app's version code, so repeated
     * calls cost one read.
     */
    public final void syncClientVersion() {
        long clientVersion = getClientVersion();
        long j = AppEnvironmentHolder.versionInfo.versionCode;
        if (clientVersion != j) {
            this.keva.storeLong(this.clientVersionKey, j);
        }
    }

    public final void setFollowerCount(int i) {
        this.keva.storeInt(this.followerCountKey, i);
    }

    /** The store's one int (followerCountKey, as setFollowerCount stores it), which ProfileServiceImpl.getPageCount reads back. */
    public final void saveIntValue(int i) {
        setFollowerCount(i);
    }

    public ProfileKevaStore(String str) {
        this.userId = str;
        this.kevaPrefix = "profile_keva_";
        this.maxMufCountKey = "history_max_muf_count";
        this.followerCountKey = "follower_count";
        this.clientVersionKey = "user_info_client_version";
        this.maxFollowCountKey = "history_max_follow_count";
        // Each user id gets its own repository, so values never mix between accounts.
        this.keva = KevaImpl.getRepo("profile_keva_" + str, 0);
    }
}
