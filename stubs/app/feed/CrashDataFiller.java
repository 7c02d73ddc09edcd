package app.feed;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's data-check filler: beyond the values its callers hand it, it
 * adds nothing to the check data. The entries the SDK writes into a "crash_data_check" event are
 * not known here, so the event goes out with only what its callers put in themselves.
 */
public final class CrashDataFiller {

    private CrashDataFiller() {
    }

    /** Puts the value its caller worked out under the caller's key. */
    public static void fillValue(int kind, int value, String key, JSONObject checkData) {
        try {
            checkData.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void fillFileInfo(JSONObject checkData, File file) {
    }

    public static void fillExtraInfo(JSONObject crash, JSONObject checkData) {
    }

    public static void fillBaseInfo(JSONObject crash, JSONObject checkData) {
    }

    public static void fillFiles(JSONObject checkData, File dir) {
    }

    public static void fillData(JSONObject data, JSONObject checkData) {
    }

    public static void fillExtras(JSONObject data, JSONObject checkData) {
    }
}
