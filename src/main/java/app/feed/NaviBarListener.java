package app.feed;

/**
 * Listens to the buttons of a web page's navigation bar: back goes back in the page's history;
 * close is left to listeners that own the page (a listener that only navigates ignores it).
 */
public interface NaviBarListener {
    void goBack();

    void goForward();

    default void onBack() {
        goBack();
    }

    default void onClose() {
    }
}
