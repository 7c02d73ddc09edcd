/*
 * Loads npth_dl then jatolite at most once per process, caching the outcome in loadState: 0
 * untried, 1 loaded, -1 failed. A failure is cached too, so later calls return false without
 * retrying.
 */
package app.feed;

import android.os.SystemClock;

public final class NativeLibLoader {
    public static int loadState = 0;

    public static void loadLibrary(String libName) {
        SystemClock.uptimeMillis();
        if (LibraryLists.reportLibs.contains(libName)) {
            FeatureSwitch.report(libName, false, null);
        }

        // Names in primaryLibs lose every "fk" and names in secondaryLibs lose every "fk2" before
        // loading; e.g. "abcfk" in primaryLibs loads "abc".
        if (LibraryLists.primaryLibs.contains(libName)) {
            System.loadLibrary(libName.replace("fk", ""));
        } else if (LibraryLists.secondaryLibs.contains(libName)) {
            System.loadLibrary(libName.replace("fk2", ""));
        } else {
            System.loadLibrary(libName);
        }

    }

    public static boolean loadNativeLibs() {
        synchronized (NativeLibLoader.class) {
            if (loadState != 0) {
                return loadState > 0;
            }

            try {
                loadLibrary("npth_dl");
                loadLibrary("jatolite");
                loadState = 1;
            } catch (Throwable e) {
                loadState = -1;
            }

            return loadState > 0;
        }
    }
}
