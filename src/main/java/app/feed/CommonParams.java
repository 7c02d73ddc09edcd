package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Extra common parameters set at run time for every request, beside the device and app ones, e.g.
 * the account_region of the signed-in user.
 */
public final class CommonParams {
    public static final Map<String, String> extraParams = new ConcurrentHashMap<>();

    private CommonParams() {
    }

    /** A later value for the same key replaces the earlier one. */
    public static void put(String key, String value) {
        extraParams.put(key, value);
    }
}
