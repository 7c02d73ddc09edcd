/*
 * Caches the signed-in user's profile fields in a key-value repository and migrates them from
 * older storage. migrateUser returns the cached user when the stored app version equals the
 * running one. Otherwise it tries each legacy source in turn, logs which one succeeded, writes the
 * result or cleared values back, records the version and removes the old preference entries.
 * loadCachedUser rebuilds a User from the stored fields that saveUser writes.
 */
package app.feed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.utils.GsonHolder;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class UserCache {
    public static final UserCache INSTANCE;
    public static final Keva userRepo;
    public static final LazyFactoryValue userPrefsLazy;
    public static final LazyFactoryValue userIdPrefsLazy;
    /**
     * Legacy user sources keyed 2, 1 and 0; migrateUser tries them in the map's iteration order
     * and logs the key of the one that produced a user.
     */
    public static final Map<Integer, Function0<User>> userSources;


    static {
        UserCache userCache = new UserCache();
        INSTANCE = userCache;
        userRepo = KevaImpl.getRepo("account_repo_name", 0);
        userPrefsLazy = LazyFactory.create(StringTable.get(761));
        userIdPrefsLazy = LazyFactory.create(StringTable.get(760));
        // Each getter receives the singleton, which is why INSTANCE is created before this map.
        userSources = MapUtils.mapOf(new Pair[]{
                new Pair<>(2, new UltraLiteUserGetter(userCache)),
                new Pair<>(1, new LiteUserFromLocalGetter(userCache)),
                new Pair<>(0, new LiteUserFromLocalOldVersionGetter(userCache))});
    }

    public static SharedPreferences getPrefs() {
        Object prefs = userPrefsLazy.getValue();
        return (SharedPreferences) prefs;
    }

    /**
     * Returns null for null or empty input and for any exception during parsing, instead of
     * throwing.
     */
    public static User parseUser(String string) {
        Object object;
        try {
            if (!TextUtils.isEmpty((CharSequence)string)) {
                object = GsonHolder.getInstance().getGson().fromJson(string, User.class);
            } else {
                object = null;
            }
        } catch (Exception localException) {
            object = null;
        }
        return (User) object;
    }

    /**
     * A null user clears every field: strings become empty, friend_count and register_time become
     * -1, and the flag and int fields become false or 0. The empty user_id makes a later
     * loadCachedUser return null.
     */
    public static void saveUser(User user) {
        if (user == null) {
            userRepo.storeString("user_id", "");
            userRepo.storeString("sec_uid", "");
            userRepo.storeString("unique_id", "");
            userRepo.storeString("nickname", "");
            userRepo.storeString("avatar_url", "");
            userRepo.storeInt("friend_count", -1);
            userRepo.storeLong("register_time", -1l);
            userRepo.storeBoolean("accept_private_policy", false);
            userRepo.storeInt("age_gate_action", 0);
            userRepo.storeInt("age_gate_post_action", 0);
            userRepo.storeInt("secret", 0);
        } else {
            userRepo.storeString("user_id", user.getUid());
            userRepo.storeString("sec_uid", user.secUid);
            userRepo.storeString("unique_id", user.uniqueId);
            userRepo.storeString("nickname", user.nickname);
            userRepo.storeString("avatar_url", user.avatarUrl);
            userRepo.storeInt("friend_count", user.friendCount);
            userRepo.storeLong("register_time", user.registerTime);
            userRepo.storeBoolean("accept_private_policy", user.acceptPrivatePolicy);
            userRepo.storeInt("age_gate_action", user.ageGateAction);
            userRepo.storeInt("age_gate_post_action", user.ageGatePostAction);
            userRepo.storeInt("secret", user.secret);
        }
    }

    public static User migrateUser() {
        // The -999 default makes a missing app_version differ from the running version code, so
        // the first run goes through migration.
        if (PlayerKitAppContext.versionInfo.versionCode == (userRepo.getLong("app_version", -999l))) {
            return loadCachedUser();
        }
        // try the legacy sources in order until one yields a user
        User cachedUser = null;
        Iterator<Map.Entry<Integer, Function0<User>>> it = userSources.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            cachedUser = (User)((Function0)entry.getValue()).invoke();
            if (cachedUser != null) {
                // Logs the key of the source that yielded a user, for example 2 when the
                // first-listed source succeeded. The -1 logged below means none did.
                EventLogger.log("ultra_local_user_compat_result", ((Number)entry.getKey()).intValue(), null);
            }
            if (cachedUser != null) {
                break;
            }
        }
        if (cachedUser == null) {
            EventLogger.log("ultra_local_user_compat_result", -1, null);
        }
        // Saving null stores the cleared values, so the next loadCachedUser returns null.
        saveUser(cachedUser);
        // Recording the version after saving means the next call with the same version code reads
        // the repository instead of migrating again.
        userRepo.storeLong("app_version", PlayerKitAppContext.versionInfo.versionCode);
        // Read before current_foreground_uid and user_id are removed below, since the uid is
        // derived from them.
        String _uid = getCurrentForegroundUid();
        if (!TextUtils.isEmpty(_uid)) {
            StringBuilder sb = new StringBuilder();
            sb.append(_uid);
            // For example, uid 123 removes the preference key 123_aweme_user_info.
            sb.append("_aweme_user_info");
            _uid = sb.toString();
            SharedPreferences.Editor edit = getPrefs().edit();
            edit.remove(_uid);
            edit.apply();
        }
        // Each removal uses its own editor and apply, which commits to disk asynchronously.
        SharedPreferences.Editor edit2 = getPrefs().edit();
        edit2.remove("current_foreground_uid");
        edit2.apply();
        SharedPreferences.Editor edit22 = getUserIdPrefs().edit();
        edit22.remove("user_id");
        edit22.apply();
        SharedPreferences.Editor edit23 = getPrefs().edit();
        edit23.remove("user_info");
        edit23.apply();
        return cachedUser;
    }

    /**
     * Returns null when the stored user_id is missing or empty. Otherwise each other field falls
     * back to an empty string, -1 or false when missing. The age-gate defaults here are -1, while
     * saveUser(null) stores 0.
     */
    public static User loadCachedUser() {
        String userId = userRepo.getString("user_id", "");
        if (TextUtils.isEmpty((CharSequence)userId)) {
            return null;
        }
        User user2;
        String secUid = userRepo.getString("sec_uid", "");
        String uniqueId = userRepo.getString("unique_id", "");
        String nickName = userRepo.getString("nickname", "");
        String avatarUrl = userRepo.getString("avatar_url", "");
        int friendCount = userRepo.getInt("friend_count", -1);
        long registerTime = userRepo.getLong("register_time", -1l);
        boolean acceptPrivatePolicy = userRepo.getBoolean("accept_private_policy", false);
        int ageGateAction = userRepo.getInt("age_gate_action", -1);
        int ageGatePostAction = userRepo.getInt("age_gate_post_action", -1);
        user2 = new User();
        user2.uid = userId;
        user2.secUid = secUid;
        user2.uniqueId = uniqueId;
        user2.nickname = nickName;
        user2.avatarUrl = avatarUrl;
        user2.friendCount = friendCount;
        user2.registerTime = registerTime;
        user2.acceptPrivatePolicy = acceptPrivatePolicy;
        user2.ageGateAction = ageGateAction;
        user2.ageGatePostAction = ageGatePostAction;
        return (User) user2;
    }

    /**
     * Prefers the string current_foreground_uid. When that is empty, it uses the long user_id from
     * the other preferences if positive: 42 gives "42", and 0 or a negative value gives an empty
     * string.
     */
    public static String getCurrentForegroundUid() {
        SharedPreferences sharedPreferences = getPrefs();
        String _uid = sharedPreferences.getString("current_foreground_uid", "");
        if (TextUtils.isEmpty((CharSequence)_uid)) {
            SharedPreferences sharedPreferences2 = getUserIdPrefs();
            long _id = sharedPreferences2.getLong("user_id", 0l);
            _uid = _id > 0l ? String.valueOf(_id) : "";
        }
        return _uid;
    }

    public static SharedPreferences getUserIdPrefs() {
        Object localSharedPreferences = userIdPrefsLazy.getValue();
        return (SharedPreferences) localSharedPreferences;
    }
}
