package app.feed;

/**
 * A resource package could not be checked, downloaded, activated or loaded; the message says
 * which step failed and why.
 */
public class GeckoException extends RuntimeException {
    public GeckoException(String message) {
        super(message);
    }
}
