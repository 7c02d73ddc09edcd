package app.feed;

/**
 * Supplies a URL string through a single getter.
 */
public interface SafeUrlProvider {
    String getSafeUrl();
}
