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

    /** Whether the crash directory holds the named file with at least minLength bytes. */
    public static boolean hasFile(File dir, String name, int minLength) {
        File file = new File(dir, name);
        return file.isFile() && file.length() >= minLength;
    }
}
