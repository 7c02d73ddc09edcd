package app.feed;

/**
 * The configuration a hybrid page is opened with; the ad web page uses an empty one.
 */
public interface PageConfig {
}
