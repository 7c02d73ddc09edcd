package app.feed;

import android.os.Bundle;

/**
 * Main-thread helpers of the home activity.
 */
public class MainHandler {
    /** Makes a saved state safe to restore: its parcelables are read with the app's class loader. */
    public static void sanitize(Bundle bundle) {
        if (bundle != null) {
            bundle.setClassLoader(MainHandler.class.getClassLoader());
        }
    }
}
