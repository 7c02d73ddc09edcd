/*
 * Static accessors over the single Keva repository named "REPO_RECORD", one key per setting and a
 * default for each read. Support flags are stored as ints and decoded by toFlag into true, false
 * or null, so "never stored" stays separate from "unsupported".
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class RecordSettings {

    /**
     * One shared repository instance, opened once when the class is first loaded, with mode 0.
     */
    public static final Keva repo = KevaImpl.getRepo("REPO_RECORD", 0);

    public static int getFlipPosition() {
        return repo.getInt("key_flip_position", 0);
    }

    public static void setFlipPosition(int position) {
        repo.storeInt("key_flip_position", position);
    }

    public static int getCountdownMode() {
        // Reads 3 when nothing has been stored yet.
        return repo.getInt("key_countdown_mode", 3);
    }

    public static void setFlipSupport(int support) {
        repo.storeInt("key_flip_support", support);
    }

    /**
     * The cached answer stored by setFlipSupport (true, false, or null while never probed). One
     * answer is kept for the device, whichever facing asks.
     */
    public static Boolean isFlashSupport(int cameraId) {
        // The cameraId argument is not read; every facing shares the one stored key.
        return toFlag(repo.getInt("key_flip_support", 0));
    }

    public static void setShowedEditPageMedia(boolean showed) {
        repo.storeBoolean("key_showed_edit_page_media", showed);
    }

    public static boolean isEnterUploadFromPermission() {
        return repo.getBoolean("enter_upload_from_permission_onboarding", false);
    }

    /**
     * 1 maps to true, 2 to false and anything else to null; for example, the stored default 0
     * gives null.
     */
    public static Boolean toFlag(int value) {
        switch (value) {
            case 1:
                return true;
            case 2:
                return false;

            default:
                return null;
        }
    }
}
