package app.feed;

import java.util.List;
import java.util.Map;

/**
 * Told the outcome of one HttpUploadTask: the status code, the failure (null on success) and the
 * response body and headers (either may be null).
 */
public interface UploadOutcomeListener {
    void onResult(String appId, int statusCode, Throwable exception, byte[] responseBody, Map<String, List<String>> headers);
}
