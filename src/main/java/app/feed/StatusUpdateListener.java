package app.feed;

/**
 * Interface for status update callbacks
 */
public interface StatusUpdateListener {
    /**
     * Called when status should be updated
     * @param status the new status
     */
    void updateStatus(int status);
}
