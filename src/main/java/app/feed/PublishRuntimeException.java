/*
 * Unchecked publish error that either wraps a cause or has an empty message.
 */
package app.feed;

public final class PublishRuntimeException extends RuntimeException {
    public PublishRuntimeException(Throwable cause) {
        super(cause);
    }
    public PublishRuntimeException() {
        super("");
    }
}
