package app.feed;

import java.util.Map;

import org.json.JSONObject;

/**
 * Plain stand-in for the crash SDK's trace symbol helpers: which addresses to skip and where the
 * symbol table goes in the crash body are the crash SDK's, so no address is skipped and no table
 * is written.
 */
public final class TraceUtils {
    private TraceUtils() {
    }

    public static boolean isIgnored(String addr) {
        return false;
    }

    public static void putAll(JSONObject json, Map<String, String> symbols) {
    }
}
