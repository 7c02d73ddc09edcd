package app.feed;

import java.util.Map;

/**
 * The user id and the common parameters a monitor report carries; null when a source has none.
 * getTag and getExtras are the same two values under the names some sources give them.
 */
public interface MonitorParams {
    default String getUserId() {
        return null;
    }

    default Map<String, String> getCommonParams() {
        return null;
    }

    default String getTag() {
        return getUserId();
    }

    default Map<String, String> getExtras() {
        return getCommonParams();
    }
}
