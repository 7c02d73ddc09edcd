package app.feed;

/**
 * The view model type the friend search page (FriendSearchFragment) names in its
 * ViewModelFragment; no caller reads a member of it.
 */
public final class FriendSearchViewModel implements StateMarker {
}
