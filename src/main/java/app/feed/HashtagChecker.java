package app.feed;

/** Tells whether a text extra names a hashtag: a name that is not null or blank. */
public final class HashtagChecker {
    public static final HashtagChecker instance = new HashtagChecker();

    private HashtagChecker() {
    }

    public boolean isValid(String hashtagName) {
        return hashtagName != null && !hashtagName.trim().isEmpty();
    }
}
