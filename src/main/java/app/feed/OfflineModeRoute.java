package app.feed;

/** Where a detail feed opened in offline mode came from: the entry ("" for none). */
public final class OfflineModeRoute {
    public final String enterFrom;

    public OfflineModeRoute(String enterFrom) {
        this.enterFrom = enterFrom;
    }
}
