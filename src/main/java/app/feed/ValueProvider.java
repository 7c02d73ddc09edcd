package app.feed;

/**
 * Provider of number
 */
public interface ValueProvider {
    /**
     * Get value
     * @return value
     */
    int getValue();
}
