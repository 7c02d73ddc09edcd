package app.feed;

/**
 * Supplies a token string through a single getter.
 */
public interface TokenProvider {
    String getToken();
}
