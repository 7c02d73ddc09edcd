package app.feed;

/**
 * A detail feed showing one aweme (comment chain, web, duet, inbox, push): the entry, the page
 * type, the aweme id and an extra value ("" from the detail page).
 */
public final class SimpleRoute {
    public final String enterFrom;
    public final String pageType;
    public final String awemeId;
    public final String extra;

    public SimpleRoute(String enterFrom, String pageType, String awemeId, String extra) {
        this.enterFrom = enterFrom;
        this.pageType = pageType;
        this.awemeId = awemeId;
        this.extra = extra;
    }
}
