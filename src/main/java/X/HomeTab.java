package X;

/**
 * The home page (the feed) as the main page on show; HomePageServiceImpl.isOnHomeTab checks the
 * current page against it before asking the bottom tabs.
 */
public final class HomeTab {
    public static final HomeTab INSTANCE = new HomeTab();

    private HomeTab() {
    }
}
