package app.feed;

/**
 * Tests whether a request URL contains the relation-list path.
 */
public final class RelationListUrlMatcher {
    public static final boolean isRelationListUrl(RequestParams params) {
        return StringSearch.contains(params.getUrl(), "/tiktok/user/relation/maf/list/v1", false);
    }
}
