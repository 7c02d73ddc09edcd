package app.feed;

import android.os.Build;

import java.io.File;

/**
 * Whether the device looks rooted, for crash reports: a build signed with test keys, or an su
 * binary in one of the usual places. The answer is worked out once.
 */
public final class RootChecker {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/app/Superuser.apk"
    };
    private static Boolean rooted;

    public static synchronized boolean isRoot() {
        if (rooted == null) {
            rooted = check();
        }
        return rooted;
    }

    private static boolean check() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        try {
            for (String path : SU_PATHS) {
                if (new File(path).exists()) {
                    return true;
                }
            }
        } catch (SecurityException ignored) {
        }
        return false;
    }
}
