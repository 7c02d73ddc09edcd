package app.feed;

/** Ability of the feed's interaction layer (like, comment, share buttons): shows or hides it. */
public interface FeedInteractionAbility extends BaseApi {
    void setVisible(boolean visible);
}
