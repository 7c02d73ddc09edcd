package app.feed;

/**
 * Per-host hooks for failures, block checks, resolved addresses and retry decisions.
 */
public interface ClientCallback {
    void onFailure(String str);

    boolean isBlocked(String str);

    void onResolved(String str, String[] strArr);

    boolean shouldRetry(String str, int i, int i2);
}
