package app.feed;

/**
 * Plain stand-in for the player kit's callback that SurfaceLogHandler hands to the engine: the
 * engine renders no frames in this project, so it is never called; it only keeps the handler it
 * belongs to.
 */
public final class LogCallback {
    public final SurfaceLogHandler handler;

    public LogCallback(SurfaceLogHandler handler) {
        this.handler = handler;
    }
}
