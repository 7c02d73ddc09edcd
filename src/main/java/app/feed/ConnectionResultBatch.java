/*
 * Collects per-key connection results and messages, and settles callback once pendingCount reaches
 * zero.
 */
package app.feed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;

public final class ConnectionResultBatch {
    public PlayServicesArrayMap<ApiKey<?>, ConnectionResult> results;
    public PlayServicesArrayMap<ApiKey<?>, String> messages;
    public TaskCompletionSource<Map<ApiKey<?>, String>> callback;
    public int pendingCount;
    public boolean hasFailure;

    public final void onResult(ApiKey<?> key, ConnectionResult result, String message) {
        results.put(key, result);
        messages.put(key, message);
        pendingCount--;
        
        // One failed key is enough to fail the whole batch. For example, with pendingCount 2, a
        // success and then a failure leave 0 with hasFailure true, so the task gets an
        // AvailabilityException holding both results.
        if (!result.isSuccess()) {
            hasFailure = true;
        }
        
        // Completes the task once every key has reported back
        if (pendingCount == 0) {
            if (hasFailure) {
                callback.setException(new AvailabilityException(results));
            } else {
                callback.setResult(messages);
            }
        }
    }
}
