package app.feed;

/** A response that is handed the network layer's record of the request that fetched it. */
public interface RequestInfoReceiver {
    void setRequestInfo(ErrorInfo requestInfo);
}
