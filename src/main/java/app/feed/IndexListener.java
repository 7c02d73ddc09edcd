package app.feed;

/**
 * Listener interface for receiving index updates.
 */
public interface IndexListener {
    void onIndexChanged(int index);
}
