package app.feed;

/**
 * FollowQueue hands records here, sending due ones along with the current event.
 */
public interface FollowTaskScheduler {
    void enqueue(FollowRecord followRecord);

    void enqueueWithCallback(FollowRecord followRecord, FollowEvent followEvent);

    void enqueueWithOptions(FollowRecord followRecord, boolean succeeded, boolean shouldRetry, FollowEvent followEvent);

    void clear();
}
