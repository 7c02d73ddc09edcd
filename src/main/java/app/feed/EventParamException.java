package app.feed;

/** A value that cannot be put into event params. */
public class EventParamException extends RuntimeException {
    public EventParamException(String message) {
        super(message);
    }
}
