package app.feed;

/**
 * A hybrid page's data prefetch service, looked up per business; when present the page may
 * prefetch, and "prefetch" joins the web fetcher sequence.
 */
public interface IPrefetchService {
    String FETCHER_NAME = "prefetch";
}
