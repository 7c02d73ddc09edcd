/*
 * Base class for job parameters, carrying optional string extras and report fields.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public class JobParams {

    /**
     * Creates the extras map on first use, so an instance never given a parameter keeps it null.
     */
    public final void putParam(String key, String value) {
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        if (extraParams != null) {
            extraParams.put(key, value);
        }
    }

    public Map<String, String> getReportParams() {
        return null;
    }

    public HashMap<String, String> extraParams;
}
