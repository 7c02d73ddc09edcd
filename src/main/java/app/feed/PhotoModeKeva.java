/*
 * Opens the photo-mode Keva repository once, when the class loads, and keeps it in a static field
 * for shared use.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class PhotoModeKeva {
    public static final Keva photoModeRepo;
    static {
        Keva result = KevaImpl.getRepo("REPO_KEVA_PHOTO_MODE", 0);
        photoModeRepo = result;
    }
}
