package app.feed;

/** The rest of a url strategy chain, as one strategy sees it. */
public interface UrlChain {
    UrlSelectionParams params();

    UrlRequest request();

    /** Hands the selection to the next strategy. */
    UrlSelectionResult proceed(UrlRequest request);
}
