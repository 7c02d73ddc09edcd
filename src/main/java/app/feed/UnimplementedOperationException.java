package app.feed;

/** Thrown by a method its class does not implement. */
public class UnimplementedOperationException extends UnsupportedOperationException {
}
