/*
 * Callable that builds a metadata_download event from the success flag, the cost in milliseconds,
 * an optional error message and the retry count. It sends the event through
 * AppLogEventTracker.logMap and returns Kotlin Unit.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MetadataDownloadReporter<V> implements Callable {
    public boolean success;
    public long costMillis;
    public Throwable error;
    public int retryCount;

    public MetadataDownloadReporter(boolean success, long costMillis, Throwable error, int retryCount) {
        this.success = success;
        this.costMillis = costMillis;
        this.error = error;
        this.retryCount = retryCount;
    }

    @Override
    public final Object call() {
        // LinkedHashMap keeps insertion order, so the event lists success, cost, then error if
        // present, then retry_count.
        Map<String, String> params = new LinkedHashMap<>();
        // Values are sent as text. For example, a successful 350 ms download gives success=1 and
        // cost=350.
        params.put("success", success ? "1" : "0");
        params.put("cost", String.valueOf(costMillis));
        Throwable t = this.error;
        if (t != null) {
            String message = t.getMessage();
            // The error key is left out when there is no throwable or its message is null.
            if (message != null) {
                params.put("error", message);
            }
        }
        params.put("retry_count", String.valueOf(retryCount));
        AppLogEventTracker.logMap("metadata_download", params);

        return Unit.INSTANCE;
    }
}
