package app.feed;

/**
 * A detail feed opened from a profile (and any page type without a route of its own): the
 * entry, the page type, the position, the user's uid and sec id, the page key and whether the
 * list is kept in memory.
 */
public final class ProfileRoute {
    public final String enterFrom;
    public final String pageType;
    public final int position;
    public final String userId;
    public final String secUserId;
    public final String pageKey;
    public final boolean useMemory;

    public ProfileRoute(String enterFrom, String pageType, int position, String userId, String secUserId, String pageKey, boolean useMemory) {
        this.enterFrom = enterFrom;
        this.pageType = pageType;
        this.position = position;
        this.userId = userId;
        this.secUserId = secUserId;
        this.pageKey = pageKey;
        this.useMemory = useMemory;
    }
}
