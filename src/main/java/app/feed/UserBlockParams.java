package app.feed;

/**
 * A block request a bridge event asks the profile page to carry out: the user, the block type,
 * the request's source value and whether an unblock must be confirmed.
 */
public final class UserBlockParams {
    public final String userId;
    public final int blockType;
    public final int duration;
    public final boolean notify;

    public UserBlockParams(String userId, int blockType, int source, boolean needConfirm) {
        this.userId = userId;
        this.blockType = blockType;
        this.duration = source;
        this.notify = needConfirm;
    }
}
