package app.feed;

/**
 * Wrapper of the drawable the Lynx image component shows.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public final class ImageDrawableWrapper {
}
