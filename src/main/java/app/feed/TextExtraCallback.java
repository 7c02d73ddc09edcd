package app.feed;

/** Told about a clicked text extra (mention, hashtag) of a description span. */
public interface TextExtraCallback {
}
