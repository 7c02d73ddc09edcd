package app.feed;

/**
 * Listener typed on friends state that adds no methods.
 */
public interface CoverPageItemListener extends Listener<PublishFriendsState> {
}
