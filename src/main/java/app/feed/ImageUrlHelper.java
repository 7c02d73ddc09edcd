package app.feed;

/**
 * Helper for the URLs of the Lynx image component.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public final class ImageUrlHelper {
}
