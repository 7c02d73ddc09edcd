package app.feed;

/**
 * Listener typed on friends state that adds no methods.
 */
public interface CoverPageItemListener extends Listener<PublishFriendsState> {
    /** Called when the publish page is refreshed (ChallengePresenter.onRefresh); loads nothing by default. */
    default void reload() {
    }
}
