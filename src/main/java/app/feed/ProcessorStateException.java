package app.feed;

/** Thrown when a request processor is used in a state that does not allow it. */
public class ProcessorStateException extends RuntimeException {
}
