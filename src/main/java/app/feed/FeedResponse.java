package app.feed;

/** Marks a response that carries a page of the feed. */
public interface FeedResponse {
}
