package app.feed;

/**
 * A page of the creation tool's layout preload cache, looked up by page name
 * (PageFactory.getPage) so that CreationActivity can recycle it when it finishes.
 */
public final class PreloadedPage {
}
