package app.feed;

/** The server answered, but with an error; worth retrying on another url. */
public class ServerException extends Exception {
    public ServerException(String message) {
        super(message);
    }
}
