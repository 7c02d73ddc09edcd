/*
 * Declares no members, so implementing it requires no methods.
 */
package app.feed;

public interface FeedCacheCallback {
}
