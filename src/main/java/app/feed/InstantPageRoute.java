package app.feed;

/**
 * A detail feed over a given list of aweme ids: the entry, the page type, the position, the page
 * key and the ids (as the page's "ids" argument carries them).
 */
public class InstantPageRoute {
    public final String enterFrom;
    public final String pageType;
    public final int position;
    public final String pageKey;
    public final String ids;

    public InstantPageRoute(String enterFrom, String pageType, int position, String pageKey, String ids) {
        this.enterFrom = enterFrom;
        this.pageType = pageType;
        this.position = position;
        this.pageKey = pageKey;
        this.ids = ids;
    }
}
