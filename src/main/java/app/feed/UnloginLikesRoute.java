package app.feed;

/** The liked videos of a signed-out user: an id list route, as the instant page has. */
public final class UnloginLikesRoute extends InstantPageRoute {
    public UnloginLikesRoute(String enterFrom, String pageType, int position, String pageKey, String ids) {
        super(enterFrom, pageType, position, pageKey, ids);
    }
}
