package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

/**
 * The publish settings and counters kept across launches: the last progress shown, the
 * save-to-device and share choices, what others may do with the post, and the retries of each
 * creation (stored under its id plus a suffix).
 */
public final class PublishPreferences {
    public static final Keva repo = KevaImpl.getRepo("REPO_PUBLISH", 0);
    public static final PublishPreferences INSTANCE = new PublishPreferences();
    public static final PublishPreferences instance = INSTANCE;
    public static final PublishPreferences Companion = INSTANCE;

    private PublishPreferences() {
    }

    /** The progress (0 to 100) the last publish had reached. */
    public int getPublishLastProgress() {
        return repo.getInt("key_publish_last_progress", 0);
    }

    public static void setSaveLocal(boolean saveLocal) {
        repo.storeBoolean("key_save_local", saveLocal);
    }

    /** Whether saving to the device is available at all (set from the server's answer). */
    public static boolean canSaveLocal() {
        return repo.getBoolean("key_can_save_local", true);
    }

    public static void setCanSaveLocal(boolean canSaveLocal) {
        repo.storeBoolean("key_can_save_local", canSaveLocal);
    }

    /** The user's save-to-device choice; off until chosen. */
    public static boolean shouldSaveLocal() {
        return repo.getBoolean("key_save_local", false);
    }

    public static String getShareType() {
        return repo.getString("key_share_type", "");
    }

    public static void setShareType(String shareType) {
        repo.storeString("key_share_type", shareType);
    }

    public static boolean isAllowDuet() {
        return repo.getBoolean("key_allow_duet", true);
    }

    public static boolean isAllowComment() {
        return repo.getBoolean("key_allow_comment", true);
    }

    public static boolean isAllowStitch() {
        return repo.getBoolean("key_allow_stitch", true);
    }

    public static void setAllowComment(boolean allow) {
        repo.storeBoolean("key_allow_comment", allow);
    }

    public static void setAllowDuet(boolean allow) {
        repo.storeBoolean("key_allow_duet", allow);
    }

    public static void setAllowStitch(boolean allow) {
        repo.storeBoolean("key_allow_stitch", allow);
    }

    public static int getPublishRetry(String creationId) {
        return repo.getInt(creationId + "PublishRetry", -1);
    }

    public static void setPublishRetry(String creationId, int count) {
        repo.storeInt(creationId + "PublishRetry", count);
    }

    public static int getCreationRetry(String creationId) {
        return repo.getInt(creationId + "CreationRetry", -1);
    }

    /** Counts one more retry of the creation (AppSettings keeps the creation's publish counts). */
    public static void increaseCreationRetry(String creationId) {
        AppSettings.increaseCreationRetry(creationId);
    }

    /** Stores the result code the creation's publish ended with (AppSettings.getPublishEnd reads it). */
    public static void setPublishEnd(String creationId, int code) {
        AppSettings.setPublishEnd(creationId, code);
    }
}
