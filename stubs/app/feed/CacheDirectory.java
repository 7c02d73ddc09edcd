package app.feed;

import java.io.File;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's cache-directory record: what the SDK stores about the app's
 * crash directory is written by its own part, which is not here, so nothing is added to json.
 */
public final class CacheDirectory {
    /** Entry names of the form "<start time>-<pid>", as CrashMonitor.getProcessDirName writes them. */
    public static final Pattern namePattern = Pattern.compile("^(\\d+)-(\\d+)$");

    private CacheDirectory() {
    }

    /** The crash reporter's cache directory (CrashConfig.cacheDir), or null before init. */
    public static File getDirectory() {
        return CrashConfig.get().cacheDir;
    }

    public static void collect(JSONObject json, File dir) {
    }

    public static void load(JSONObject json, File dir) {
    }
}
