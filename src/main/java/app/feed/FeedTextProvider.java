package app.feed;

/** A holder component that supplies extra text for a video's events; null when it has none. */
public interface FeedTextProvider extends BaseApi {
    String buildText(String aid);
}
