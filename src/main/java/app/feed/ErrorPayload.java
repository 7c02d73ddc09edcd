package app.feed;

/**
 * A web container error as the monitor reports it: code, message, and the container's error
 * scene and source.
 */
public final class ErrorPayload {
    public final int code;
    public final String message;
    public final String scene;
    public final String source;

    public ErrorPayload(int code, String message, String scene, String source) {
        this.code = code;
        this.message = message;
        this.scene = scene;
        this.source = source;
    }
}
