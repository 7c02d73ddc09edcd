package app.feed;

/**
 * The feed session of the home page.
 */
public final class SessionManager2 {
    private SessionManager2() {
    }

    /** True while the current feed page is in front (resumed). */
    public static boolean isActive() {
        AbsFeedFragment page = PageHolder.getPage();
        return page != null && page.isResumed();
    }
}
