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

    public static boolean canSaveLocal() {
        return repo.getBoolean("key_save_local", true);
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

    public static int getPublishRetry(String creationId) {
        return repo.getInt(creationId + "PublishRetry", 0);
    }

    public static void setPublishRetry(String creationId, int count) {
        repo.storeInt(creationId + "PublishRetry", count);
    }

    public static int getCreationRetry(String creationId) {
        return repo.getInt(creationId + "CreationRetry", 0);
    }
}
