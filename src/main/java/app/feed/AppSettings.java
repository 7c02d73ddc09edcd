/*
 * Keeps publish-flow state in one key-value repository named "REPO_PUBLISH". Most accessors are
 * static; erase and getPublishLastProgress are instance methods. Global switches use fixed keys:
 * share type, last caption, comment, duet and stitch permissions, and local saving. Per-draft
 * values build their key from the draft id: the bare id for the retry count, the id plus a suffix
 * for the publish, creation and end markers, and a prefix for the upload cache and auth uid. Each
 * reader supplies its own default, so an unset key never fails.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class AppSettings {

    public static final AppSettings INSTANCE = new AppSettings();
    public static final Keva repo = KevaImpl.getRepo("REPO_PUBLISH", 0);

    public static String getShareType() {
        return repo.getString("key_share_type", "");
    }

    public static void setPublishLastProgress(int i) {
        repo.storeInt("key_publish_last_progress", i);
    }

    public static void setLastCaption(String caption) {
        repo.storeString("key_last_caption", caption);
    }

    /** Removes a stored value (a draft's retry count, ...). */
    public final void erase(String key) {
        repo.erase(key);
    }

    public static void setShareType(String shareType) {
        repo.storeString("key_share_type", shareType);
    }

    /**
     * The key is the id itself with no prefix, so erase(id) clears this counter.
     */
    public static void setRetryCount(String id, int count) {
        repo.storeInt(id, count);
    }

    /**
     * A null key becomes the text "null" through String.valueOf, giving key_auth_key_uid_null.
     */
    public static void setAuthKeyUid(String key, String uid) {
        repo.storeString("key_auth_key_uid_".concat(String.valueOf(key)), uid);
    }

    /**
     * Reads the same key as isSaveLocal but defaults to false and ignores key_can_save_local, so
     * the two disagree while the key is unset.
     */
    public static boolean shouldSaveLocal() {
        return repo.getBoolean("key_save_local", false);
    }

    public static void setSaveLocal(boolean z) {
        repo.storeBoolean("key_save_local", z);
    }

    public static int getRetryCount(String id) {
        return repo.getInt(id, 0);
    }

    public static void setPublishRetry(String id, int i) {
        repo.storeInt(id + "PublishRetry", i);
    }

    /**
     * An empty value removes the entry instead of storing "", so later reads fall back to the
     * reader's default.
     */
    public static void setUploadCache(String id, String value) {
        if (value.length() == 0) {
            repo.erase("upload_cache_".concat(String.valueOf(id)));
            return;
        }
        repo.storeString("upload_cache_".concat(String.valueOf(id)), value);
    }

    public static void setAllowComment(boolean z) {
        repo.storeBoolean("key_allow_comment", z);
    }

    /**
     * True only when both flags hold; each defaults to true, so with nothing stored this returns
     * true.
     */
    public static boolean isSaveLocal() {
        return repo.getBoolean("key_save_local", true) && canSaveLocal();
    }

    public static int getPublishRetry(String id) {
        return repo.getInt(id + "PublishRetry", -1);
    }

    public static void setPublishEnd(String id, int i) {
        repo.storeInt(id + "PublishEnd", i);
    }

    public static void setAllowDuet(boolean z) {
        repo.storeBoolean("key_allow_duet", z);
    }

    public static boolean isAllowComment() {
        return repo.getBoolean("key_allow_comment", true);
    }

    public static int getCreationRetry(String id) {
        return repo.getInt(id + "CreationRetry", -1);
    }

    public static void setAllowStitch(boolean z) {
        repo.storeBoolean("key_allow_stitch", z);
    }

    public static boolean isAllowDuet() {
        // With no stored choice, the default is taken from the account on every call.
        return repo.getBoolean("key_allow_duet", AccountManager.getInstance().isDuetAllowedByDefault());
    }

    /**
     * Starting from an unset counter, -1 + 1 stores 0, and a second call stores 1. Each call also
     * resets the publish retry marker to -1. When increment retry is on, it also restarts the
     * disk-resume retry count at 0.
     */
    public static void increaseCreationRetry(String id) {
        int i = getCreationRetry(id) + 1;
        repo.storeInt(id + "CreationRetry", i);
        setPublishRetry(id, -1);
        if (PublishIncrementRetryConfig.isPublishIncrementRetry()) {
            setRetryCount(id, 0);
        }
    }

    public static void setCanSaveLocal(boolean z) {
        repo.storeBoolean("key_can_save_local", z);
    }

    public static boolean isAllowStitch() {
        return repo.getBoolean("key_allow_stitch", true);
    }

    public static int getPublishEnd(String id) {
        return repo.getInt(id + "PublishEnd", 0);
    }

    public static boolean canSaveLocal() {
        return repo.getBoolean("key_can_save_local", true);
    }

    public static String getAuthKeyUid(String key) {
        return repo.getString("key_auth_key_uid_".concat(String.valueOf(key)), "");
    }

    public final int getPublishLastProgress() {
        return repo.getInt("key_publish_last_progress", 0);
    }
}
