package app.feed;

/**
 * The outcome of one follow request for the user uid.
 */
public final class FollowResult {
    public final String uid;
    public final boolean success;

    public FollowResult(String uid, boolean success) {
        this.uid = uid;
        this.success = success;
    }

    public final boolean isSuccess() {
        return this.success;
    }
}
