package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Params every report carries on top of its own keys, set at run time (the report counterpart of
 * CommonParams.extraParams for requests). Reporters put the snapshot last, so these values win.
 */
public final class CommonReportParams {
    public static final Map<String, String> params = new ConcurrentHashMap<>();

    private CommonReportParams() {
    }

    /** A copy of the current params, safe for the caller to change. */
    public static Map<String, String> getParams() {
        return new LinkedHashMap<>(params);
    }

    public static Map<String, String> get() {
        return getParams();
    }
}
