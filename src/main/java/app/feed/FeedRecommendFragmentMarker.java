package app.feed;

/** Marks a feed fragment that shows the recommend feed. */
public interface FeedRecommendFragmentMarker {
}
