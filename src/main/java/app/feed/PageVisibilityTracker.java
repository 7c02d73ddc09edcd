package app.feed;

/**
 * Which page is in front; an activity sets it when it resumes.
 */
public final class PageVisibilityTracker {
    /** No named page: the one an activity without its own page reports. */
    public static final String defaultPage = "";
    public static volatile String currentPage = defaultPage;

    private PageVisibilityTracker() {
    }

    public static void update(String page) {
        currentPage = page;
    }
}
