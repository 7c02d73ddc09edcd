package app.feed;

/** A detail feed opened from a recommended-user big card: the entry and the user's sec id. */
public final class RecBigCardRoute {
    public final String enterFrom;
    public final String secUserId;

    public RecBigCardRoute(String enterFrom, String secUserId) {
        this.enterFrom = enterFrom;
        this.secUserId = secUserId;
    }
}
