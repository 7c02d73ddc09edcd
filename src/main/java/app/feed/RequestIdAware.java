package app.feed;

/** A response that is told the id of the request that fetched it. */
public interface RequestIdAware {
    void setRequestId(String requestId);
}
