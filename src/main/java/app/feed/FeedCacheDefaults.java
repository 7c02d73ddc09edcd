/*
 * Feed-load listener that adds nothing and keeps every inherited default.
 */
package app.feed;

public final class FeedCacheDefaults extends FeedLoadListener {}
