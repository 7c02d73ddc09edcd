/*
 * Process-wide user cache split into per-config LRU buckets, with every read, write and event
 * guarded by one LOCK. putUser files a user under the bucket whose config is the same object as
 * the one passed in. getCachedUser searches the buckets in list order and returns the first hit
 * paired with its config. The static initializer registers one instance with FollowManager and
 * ConfigCenter, so follow and block events update cached User objects in place and clearCaches
 * empties every bucket.
 */
package app.feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

import kotlin.Pair;

public final class ConfigBucketUserCache implements ForegroundListener, UserFollowChangeListener {

    /**
     * A null or empty uid returns the default entry without searching. Otherwise the first bucket
     * in list order that holds the uid wins, so a user cached under both ProfileType and AwemeType
     * comes back with ProfileType's config.
     */
    public static Pair<User, UserCacheConfig> getCachedUser(String uid) {
        synchronized (LOCK) {
            SystemClock.elapsedRealtimeNanos();
            if (uid == null || uid.length() == 0)
                return UserCacheDefaults.DEFAULT_ENTRY;
            for (UserLruCache i : caches) {
                // Single-slot caches hand their user over only once.
                if (i.config.maxSize == 1) {
                    // remove both reads and evicts the entry, so a second lookup for the same uid
                    // falls through to later buckets or to the default entry.
                    User user = i.remove(uid);
                    if (user != null)
                        return new Pair<>(user, i.config);
                } else {
                    User user = i.get(uid);
                    if (user != null) {
                        UserCacheConfig config = i.config;
                        return new Pair<>(user, config);
                    }
                }
            }
            return UserCacheDefaults.DEFAULT_ENTRY;
        }
    }

    /**
     * Stores nothing when the user or its uid is null, or when no bucket's config is this exact
     * object.
     */
    public static void putUser(UserCacheConfig config, User user) {
        synchronized (LOCK) {
            SystemClock.elapsedRealtimeNanos();
            if (user != null) {
                String id = user.getUid();
                if (id != null) {
                    Object current = null;
                    for (UserLruCache i : caches) {
                        // Compares by reference, not equals, so a config instance that is not in
                        // caches finds no bucket.
                        if (i.config == config) {
                            current = i;
                            break;
                        }
                    }
                    UserLruCache cache = (UserLruCache) current;
                    if (cache != null)
                        cache.put(id, user);
                    SystemClock.elapsedRealtimeNanos();
                }
                return;
            }
        }
    }

    /**
     * Every method here synchronizes on this object, which serializes access to the buckets.
     */
    public static final Object LOCK = new Object();

    /**
     * List order sets lookup priority in getCachedUser: profile, dm, rec_user, aweme, then comment
     * users.
     */
    public static final List<UserLruCache> caches = ListFactory.asList(
        new UserLruCache(ProfileType.INSTANCE),
        new UserLruCache(DmType.INSTANCE),
        new UserLruCache(RecUserType.INSTANCE),
        new UserLruCache(AwemeType.INSTANCE),
        new UserLruCache(CommentUserCacheConfig.INSTANCE)
    );

    static {
        // The instance holds no state of its own; it exists only to receive listener callbacks
        // that act on the static buckets.
        ConfigBucketUserCache instance = new ConfigBucketUserCache();
        FollowManager.INSTANCE.addListener(instance);
        ConfigCenter.instance.addListener(instance);
    }

    /**
     * True only when both counts and totalFavorited are zero, tabSetting is null and isBlocked is
     * false. Any nonzero count makes it false. The caller must pass a non-null user.
     */
    public static boolean isDefaultUser(User user) {
        return user.followingCount == 0
            && user.followerCount == 0
            && user.totalFavorited == 0L
            && user.tabSetting == null
            && !user.isBlocked;
    }

    @Override
    public void clearCaches() {
        synchronized (LOCK) {
            for (UserLruCache i : caches)
                i.evictAll();
            return;
        }
    }

    @Override
    public void onEvent(String id, int type) {
        synchronized (LOCK) {
            boolean isBlock = type == 1;
            for (UserLruCache i : caches) {
                User user = i.get(id);
                if (user != null) {
                    user.isBlock = isBlock;
                    if (isBlock) {
                        user.setFollowStatus(0);
                        user.followerStatus = 0;
                    }
                }
            }
        }
    }

    @Override
    public void onEventValue(String id, int type, Integer followerStatus) {
        synchronized (LOCK) {
            for (UserLruCache i : caches) {
                User user = i.get(id);
                if (user != null) {
                    user.setFollowStatus(type);
                    if (followerStatus != null)
                        user.followerStatus = followerStatus;
                }
            }
        }
    }

    @Override
    public void onCacheRefresh() {
    }
}
