/*
 * Logs a warm_up_event with the request version, domain, chunk flag and outcome, and whether a
 * server-timing header signals a cache hit.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

public final class WarmupEventReporter {

    public static void reportWarmUpEvent(boolean success, int chunk, String version, String domain, ApiCallResponse<ResponseBody> resp) {
        boolean cacheHit = false;
        JSONObject info = new JSONObject();

        try {
            // A null response counts as a miss; the scan stops at the first server-timing header
            // that CacheHitChecker accepts.
            if (resp != null) {
                for (HttpHeader header : resp.rawResponse.headers) {
                    if (!"server-timing".equalsIgnoreCase(header.name)) continue;
                    String headerValue = header.value;
                    if (!(CacheHitChecker.isCacheHit(headerValue))) continue;
                    cacheHit = true;
                    break;
                }
            }

            info.put("version", version);
            info.put("domain", domain);
            info.put("is_chunk", chunk);
            info.put("is_success", success);
            info.put("is_hit_cdn_cache", cacheHit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AsyncMonitor.logEvent("warm_up_event", info, null, null);
    }
}
