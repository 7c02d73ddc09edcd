package app.feed;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/** The statistics fields of a crash body live in its "filters" object. */
public final class CrashStatsUtils {
    private CrashStatsUtils() {
    }

    /** The body's "filters" object, added first when the body has none. */
    public static JSONObject createStats(JSONObject body) {
        JSONObject filters = body.optJSONObject("filters");
        if (filters == null) {
            filters = new JSONObject();
            try {
                body.put("filters", filters);
            } catch (JSONException ignored) {
            }
        }
        return filters;
    }

    /**
     * part as a whole-number percent of whole, truncated (as the ANR summary writes its
     * java_heap_usage): whole 512 and part 200 give 39. whole must not be 0.
     */
    public static long getRatio(long whole, long part) {
        return part * 100 / whole;
    }

    /**
     * A size in bytes as a range label in the style of the crash body's other ranges: 64 MB steps
     * up to 512 MB, 128 MB steps up to 1 GB, 1 GB steps up to 4 GB, then "(4GB - MAX)". Sizes of 0
     * and below give "(0MB - 0MB]". Example: 200 MB gives "(192MB - 256MB]".
     */
    public static String getSizeRange(long bytes) {
        if (bytes <= 0) {
            return "(0MB - 0MB]";
        }
        long mb = 1048576L;
        if (bytes > 4096 * mb) {
            return "(4GB - MAX)";
        }
        if (bytes > 1024 * mb) {
            long gb = (bytes + 1024 * mb - 1) / (1024 * mb);
            return "(" + (gb - 1) + "GB - " + gb + "GB]";
        }
        long step = bytes > 512 * mb ? 128 * mb : 64 * mb;
        long upper = (bytes + step - 1) / step * step;
        String upperLabel = upper == 1024 * mb ? "1GB" : (upper / mb) + "MB";
        return "(" + ((upper - step) / mb) + "MB - " + upperLabel + "]";
    }

    /**
     * A duration in milliseconds as a range label: "(MIN - 0s]" for 0 and below (a time that lies
     * before its reference), then 1 s, 10 s, 1 min, 10 min, 1 h, 1 day and 7 day bounds, then
     * "(7d - MAX)". Example: 90,000 ms gives "(1min - 10min]".
     */
    public static String getTimeRange(long millis) {
        if (millis <= 0) {
            return "(MIN - 0s]";
        }
        if (millis <= 1000L) {
            return "(0s - 1s]";
        }
        if (millis <= 10000L) {
            return "(1s - 10s]";
        }
        if (millis <= 60000L) {
            return "(10s - 1min]";
        }
        if (millis <= 600000L) {
            return "(1min - 10min]";
        }
        if (millis <= 3600000L) {
            return "(10min - 1h]";
        }
        if (millis <= 86400000L) {
            return "(1h - 1d]";
        }
        if (millis <= 604800000L) {
            return "(1d - 7d]";
        }
        return "(7d - MAX)";
    }

    /** Whether the crash directory holds the named file with at least minLength bytes. */
    public static boolean hasFile(File dir, String name, int minLength) {
        File file = new File(dir, name);
        return file.isFile() && file.length() >= minLength;
    }
}
