package app.feed;

/** Told of every finished network request, successful or failed. */
public interface RequestMonitor {
    void reportRequest(long startTime, long endTime, String url, String traceId, RequestInfo record);

    void reportError(long startTime, long endTime, String url, String traceId, RequestInfo record, Throwable throwable);
}
