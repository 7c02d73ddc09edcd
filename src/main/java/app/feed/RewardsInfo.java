package app.feed;

/**
 * The touch point behind the rewards entrance, as the rewards event reports it.
 */
public final class RewardsInfo extends PendantItem {
}
