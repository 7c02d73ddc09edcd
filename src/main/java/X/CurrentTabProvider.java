package X;

/**
 * The main page now on show. The app starts on the home page, so that is the current page until
 * another is put in currentTab.
 */
public final class CurrentTabProvider {
    public static volatile Object currentTab = HomeTab.INSTANCE;

    private CurrentTabProvider() {
    }

    public static Object getCurrentTab() {
        return currentTab;
    }
}
