package app.feed;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Remembers each user's sec uid as users are parsed, so that requests naming a user by uid can also
 * carry the sec uid (as sec_ plus the parameter name).
 */
public final class UserIdMapper {
    /** The query parameters that carry a uid. */
    public static final String[] keys = {
            "user_id", "to_user_id", "from_user_id", "target_user_id", "owner_id",
            "author_id", "uid", "object_id", "reply_user_id"
    };

    private static final UserIdMapper INSTANCE = new UserIdMapper();

    private final Map<String, String> secUids = new ConcurrentHashMap<>();

    public static UserIdMapper getInstance() {
        return INSTANCE;
    }

    public static UserIdMapper instance() {
        return INSTANCE;
    }

    public void record(String uid, String secUid) {
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(secUid)) {
            secUids.put(uid, secUid);
        }
    }

    public String getSecUid(String uid) {
        return uid == null ? null : secUids.get(uid);
    }

    /** The sec uid of the uid a request parameter holds, null when unknown. */
    public String map(String uid) {
        return getSecUid(uid);
    }

    /** Keeps the sec uid a live link gave for the user, as record does. */
    public void save(String uid, String secUid) {
        record(uid, secUid);
    }
}
