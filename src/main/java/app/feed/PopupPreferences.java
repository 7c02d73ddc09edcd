/*
 * Stores a storage-permission popup flag in the Keva repo "permission_popup_window"; it reads true
 * until disableStoragePopup writes false, which then holds in later reads.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class PopupPreferences {
    public static final Keva popupRepo = KevaImpl.getRepo("permission_popup_window", 0);


    public static boolean isStoragePopupEnabled() {
        return popupRepo.getBoolean("storage_permission_window", true);
    }

    public static void disableStoragePopup() {
        popupRepo.storeBoolean("storage_permission_window", false);
    }

}
