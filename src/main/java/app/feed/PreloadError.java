package app.feed;

/** A view preload that made no view, with the reason. */
public class PreloadError implements PreloadResult {
    public final String message;

    public PreloadError(String message) {
        this.message = message;
    }
}
