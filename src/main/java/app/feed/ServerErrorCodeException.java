package app.feed;

/**
 * A failure that carries the server's error code; ApiException is the one the API layer throws
 * (BatchAwemeFetcher reads the code through this type). TaskCallable reports it with ApiException's
 * code (1003).
 */
public class ServerErrorCodeException extends Exception {
    public final int errorCode;

    public ServerErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
