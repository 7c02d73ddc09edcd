package app.feed;

/**
 * The home page's bottom tabs by index; a tab's name is also its fragment's tag.
 */
public final class PageTabs {
    public static final String[] tabNames = {"HOME", "SECOND", "CREATION", "NOTIFICATION", "USER"};

    private PageTabs() {
    }
}
