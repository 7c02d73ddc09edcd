package app.feed;

/**
 * Plain stand-in for the player kit's session core that PlaySession drives (its core field): it
 * keeps the page type it was built for; the playing itself belongs to the missing player kit, so
 * nothing here plays.
 */
public class BaseDialogPage {
    public final PageType4 pageType;

    public BaseDialogPage(PageType4 pageType) {
        this.pageType = pageType;
    }
}
