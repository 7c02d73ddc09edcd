package app.feed;

/** The url a strategy chain chose; null when no strategy chose one. */
public final class UrlSelectionResult {
    public final String url;

    public UrlSelectionResult(String url) {
        this.url = url;
    }
}
