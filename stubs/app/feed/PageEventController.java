package app.feed;

/**
 * Plain stand-in for the outside event log's login-panel page clicks and the enter-click params it
 * keeps for them: the event names and those params appear nowhere in the tree, so nothing is
 * logged and nothing is kept to clear.
 */
public final class PageEventController {
    private PageEventController() {
    }

    /** A click on the panel's page element param, with the panel's display mode (e.g. "full"). */
    public static void recordPageClick(PageEventParam param, String mode) {
    }

    /** Drops the params kept from the click that opened the panel. */
    public static void clearEnterClickParams() {
    }
}
