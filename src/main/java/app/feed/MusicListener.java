package app.feed;

/**
 * The page a music list sits in: whether it is the user's own homepage, and told when the list's
 * view is detached.
 */
public interface MusicListener {
    boolean isPersonalHomepage();

    void onDetached();
}
