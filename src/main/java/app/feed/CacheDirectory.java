package app.feed;

import java.io.File;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's cache-directory record: what the SDK stores about the app's
 * crash directory is written by its own part, which is not here, so nothing is added to json.
 */
public final class CacheDirectory {
    private CacheDirectory() {
    }

    public static void collect(JSONObject json, File dir) {
    }

    public static void load(JSONObject json, File dir) {
    }
}
