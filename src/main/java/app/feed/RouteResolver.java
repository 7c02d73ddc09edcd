/*
 * Picks the feed request for a page from routeKey, returning one of the request objects held by
 * routeRegistry. Several keys share a request. Music, challenge, effect and marketplace use
 * awemeList. The public, private, likes and repost profile keys and marketplace_favorite use
 * profileFeed. Inner_push, duet, click_comment_chain, inbox and web use singleAweme. Any key not
 * listed, including the initial empty key, also yields profileFeed.
 */
package app.feed;

public final class RouteResolver {
    public String routeKey = "";
    /**
     * Each resolver owns its own registry, and resolveRoute only returns that registry's fields
     * without creating anything.
     */
    public final PageRouteRegistry routeRegistry = new PageRouteRegistry();

    /**
     * For example, routeKey "search_videos" returns registry.videoSearch, and an unlisted key such
     * as "foo" returns registry.profileFeed.
     */
    public final FeedRequestBase<Object, Object> resolveRoute() {
        PageRouteRegistry registry = routeRegistry;
        String key = routeKey;
        // Switching on a null String throws NullPointerException, so routeKey must stay non-null;
        // it starts non-null.
        switch (key) {
            case "music":
                return (FeedRequestBase) registry.awemeList;
            case "favorite_videos":
                return (FeedRequestBase) registry.profileFeed;
            case "rec_big_card":
                return (FeedRequestBase) registry.bigCardFeed;
            case "challenge":
                return (FeedRequestBase) registry.awemeList;
            case "effect":
                return (FeedRequestBase) registry.awemeList;
            case "instant_page":
                return (FeedRequestBase) registry.batchDetail;
            case "inner_push":
                return (FeedRequestBase) registry.singleAweme;
            case "marketplace":
                return (FeedRequestBase) registry.awemeList;
            case "search_videos":
                return (FeedRequestBase) registry.videoSearch;
            case "search_user_videos":
                return (FeedRequestBase) registry.userVideoSearch;
            case "search_single":
                return (FeedRequestBase) registry.searchSingle;
            case "duet":
                return (FeedRequestBase) registry.singleAweme;
            case "offline_mode":
                return (FeedRequestBase) registry.offlineModePage;
            case "profile_public":
                return (FeedRequestBase) registry.profileFeed;
            case "profile_private":
                return (FeedRequestBase) registry.profileFeed;
            case "profile_likes":
                return (FeedRequestBase) registry.profileFeed;
            // Unlike the other profile keys, the logged-out likes key resolves to batchDetail.
            case "profile_unlogin_likes":
                return (FeedRequestBase) registry.batchDetail;
            case "profile_repost":
                return (FeedRequestBase) registry.profileFeed;
            case "marketplace_favorite":
                return (FeedRequestBase) registry.profileFeed;
            case "click_comment_chain":
                return (FeedRequestBase) registry.singleAweme;
            case "inbox":
                return (FeedRequestBase) registry.singleAweme;
            case "web":
                return (FeedRequestBase) registry.singleAweme;
            case "nearby_transfer":
                return (FeedRequestBase) registry.nearbyFeed;
        }
        return (FeedRequestBase) registry.profileFeed;
    }
}
