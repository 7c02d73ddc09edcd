package app.feed;

public interface RelationStatusCallback2 {
    /**
     * Called by StatusCallable with a status built from a string resource.
     */
    void notifyStatus(RelationViewStatus status);
}
