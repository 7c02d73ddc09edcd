package app.feed;

/**
 * The routes a detail page was opened with, one slot per kind of page. The detail page fills the
 * slot of its page type from its arguments; the others stay null.
 */
public final class PageRouteRegistry {
    public OfflineModeRoute offlineRoute;
    public SearchUserVideosRoute searchUserRoute;
    public AggregateRoute aggregateRoute;
    public RecBigCardRoute recBigCardRoute;
    public SimpleRoute simpleRoute;
    /** The instant page and the signed-out likes page: both are lists of given ids. */
    public InstantPageRoute listRoute;
    public NearbyTransferRoute nearbyRoute;
    public SearchSingleRoute searchSingleRoute;
    public SearchVideosRoute searchVideosRoute;
    public ProfileRoute profileRoute;
}
