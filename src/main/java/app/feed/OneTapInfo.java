package app.feed;

/**
 * The account that one-tap login would sign in: its user id, handle (shown as "@" + uniqueId),
 * avatar URL and login token. info1 to info4 are the same four values in that order; one-tap login
 * needs all four.
 */
public final class OneTapInfo {
    public final String uid;
    public final String uniqueId;
    public final String avatarUrl;
    public final String token;
    public final String info1;
    public final String info2;
    public final String info3;
    public final String info4;

    public OneTapInfo(String uid, String uniqueId, String avatarUrl, String token) {
        this.uid = uid;
        this.uniqueId = uniqueId;
        this.avatarUrl = avatarUrl;
        this.token = token;
        this.info1 = uid;
        this.info2 = uniqueId;
        this.info3 = avatarUrl;
        this.info4 = token;
    }
}
