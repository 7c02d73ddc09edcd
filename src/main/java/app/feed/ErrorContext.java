package app.feed;

/** The error a failed request ended with, handed to the error interceptors in turn. */
public final class ErrorContext {
    public ErrorInfo error;

    public ErrorContext(ErrorInfo error) {
        this.error = error;
    }
}
