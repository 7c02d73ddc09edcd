/*
 * Stores and reads one integer flash-back support flag in a Keva repository; the flag reads as 0
 * when it was never stored.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class FlashBackPrefs {
    /**
     * The repository is opened once, at class load, with mode 0. Both accessors use the same key.
     */
    public static final Keva prefsRepo = KevaImpl.getRepo("REPO_DOWNLOAD_AAB_CAMERA", 0);

    public static final int getFlashBackSupport() {
        String PREF_FLASH_BACK = "key_flash_back_support";
        return prefsRepo.getInt(PREF_FLASH_BACK, 0);
    }

    public static final void setFlashBackSupport(int i) {
        String PREF_FLASH_BACK = "key_flash_back_support";
        prefsRepo.storeInt(PREF_FLASH_BACK, i);
    }
}
