package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of the "push_filter" event (PushReportUtils.reportFilter): the filter error code,
 * the cold flag, and the id of a saved local push when there is one.
 */
public final class PushFilterParams {
    private PushFilterParams() {
    }

    public static Map<String, String> build(PushInfo pushInfo, int errorCode, boolean isCold) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("error_code", String.valueOf(errorCode));
        params.put("is_cold", isCold ? "1" : "0");
        if (pushInfo != null && pushInfo.pushKey != null) {
            params.put("push_id", String.valueOf(pushInfo.pushKey.id));
        }
        return params;
    }
}
