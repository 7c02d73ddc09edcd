package app.feed;

/**
 * The search activity's fallback for a search started in its spark container
 * (FeedSearchActivity.fallbackCallback). FeedSearchSparkCall hands it to each SparkSearchRequest.
 */
public interface SearchFallbackCallback {
}
