package app.feed;

/** Ability a feed page offers to its components, kept under this interface in the page's ability map. */
public interface FeedClearModeAbility extends BaseApi {
}
