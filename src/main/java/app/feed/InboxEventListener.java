package app.feed;

/**
 * Hears the inbox's keyed events (for example "dm_permission_guide" with its guide).
 */
public interface InboxEventListener {
    void onResult(KeyValue result);
}
