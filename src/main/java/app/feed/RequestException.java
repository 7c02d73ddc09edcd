package app.feed;

/** A settings request failed; the message names the url, the cause says how. */
public class RequestException extends RuntimeException {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
