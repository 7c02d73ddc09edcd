/*
 * Turns on the "alog" feature with the config from ALog. If that throws, it may turn the feature
 * off and then loads the native library by its plain name.
 */
package app.feed;

import android.os.SystemClock;

import com.ss.android.agilelogger.ALog;

/**
 * Loader strategy for the agile logging library.
 */
public final class AlogLoader implements LibraryLoadStrategy {

    @Override
    public final void load() {
        try {
            // Any Throwable, including a link error from reading ALog's config, leads to the
            // fallback below.
            FeatureSwitch.setFeature("alog", true, ALog.sConfig.L);
        } catch (Throwable throwable) {
            SystemClock.uptimeMillis();
            // A library on the disabled list has the feature switched off before loading is tried.
            if (LibraryLists.disabledLibs.contains("alog")) {
                FeatureSwitch.setFeature("alog", false, null);
            }

            // Every branch loads "alog": the name contains neither "fk" nor "fk2", so the replace
            // calls leave it as it is.
            if (LibraryLists.fallbackLibs.contains("alog")) {
                String libName = "alog".replace("fk", "");
                System.loadLibrary(libName);
            } else if (LibraryLists.secondaryLibs.contains("alog")) {
                String libName = "alog".replace("fk2", "");
                System.loadLibrary(libName);
            } else {
                System.loadLibrary("alog");
            }
        }
    }
}
