package app.feed;

import java.io.File;

public final class AppPaths {
    public static File cacheDir;
    public static String processName;
    public static boolean enabled;
    public static File logDir;
    public static File dumpDir;

    // Returns -1 when the string is not a valid number.
    public static long parseLong(String str) {
        try {
            // Also accepts hex ("0x", "#") and leading-zero octal; null yields -1.
            return Long.decode(str);
        } catch (Throwable th) {
            return -1L;
        }
    }
}
