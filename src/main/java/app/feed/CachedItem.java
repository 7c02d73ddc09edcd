package app.feed;

/**
 * One loaded container item of a Spark panel or card, found by its key and, when it shows a
 * video, by that video's aweme id.
 */
public final class CachedItem {
    public String key;
    public String awemeId;

    public String getKey() {
        return key;
    }

    public String getAwemeId() {
        return awemeId;
    }
}
