/*
 * Declares the default scroll config as null; FeedLoadMoreScrollHolder passes it as the fallback.
 */
package app.feed;

public interface FeedLoadMoreScrollDefault {
    FeedLoadMoreScrollConfig DEFAULT = null;
}
