package app.feed;

/**
 * The settings a hybrid page is configured with, as HybridProvider.getOptions hands them out. No
 * caller reads anything from them yet.
 */
public interface HybridOptions {
}
