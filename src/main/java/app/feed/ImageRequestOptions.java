package app.feed;

/**
 * Options of an image request made by the Lynx image component.
 * Only named by ImagePreloader so that it is loaded ahead of first use.
 */
public final class ImageRequestOptions {
}
