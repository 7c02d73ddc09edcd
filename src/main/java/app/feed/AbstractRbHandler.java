package app.feed;

/**
 * The page service that drives a popup's entrance animation; popups look it up from their page
 * context by this type and hand it to their animator.
 */
public abstract class AbstractRbHandler {
}
