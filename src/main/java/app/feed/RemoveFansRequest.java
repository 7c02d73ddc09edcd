package app.feed;

/**
 * One request to remove a user from the current user's followers, with the list position and page
 * it was made from.
 */
public final class RemoveFansRequest {
    public final ProfileRelationPresenter presenter;
    public final String uid;
    public final String secUid;
    public final int index;
    public final String enterFrom;

    public RemoveFansRequest(ProfileRelationPresenter presenter, String uid, String secUid, int index, String enterFrom) {
        this.presenter = presenter;
        this.uid = uid;
        this.secUid = secUid;
        this.index = index;
        this.enterFrom = enterFrom;
    }
}
