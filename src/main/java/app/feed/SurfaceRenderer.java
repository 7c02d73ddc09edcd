package app.feed;

/**
 * A player surface that draws through its own renderer (SurfaceRegistry keeps one per Surface).
 * The player hands it log lines about the surface it is drawing to.
 */
public interface SurfaceRenderer {
    /** An engine log event; enabled says whether the engine has surface logging on. */
    void logEvent(boolean enabled, String message);

    void log(String message);
}
