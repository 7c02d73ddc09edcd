package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds an upload URL of the crash reporter: the base URL with the app, device and common query parameters. */
public final class UploadUrlBuilder {
    private UploadUrlBuilder() {
    }

    /**
     * Appends aid and device_id, then the query parameters and the extra ones; a later value for
     * the same key replaces the earlier one. Null maps add nothing.
     */
    public static String build(String url, int aid, String deviceId, Map<String, String> queryParams, Map<String, String> extraQueryParams) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("aid", String.valueOf(aid));
        params.put("device_id", deviceId);
        if (queryParams != null) {
            params.putAll(queryParams);
        }
        if (extraQueryParams != null) {
            params.putAll(extraQueryParams);
        }
        return UrlParamUtils.appendQueryParams(url, params);
    }
}
