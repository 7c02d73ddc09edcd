package app.feed;

/**
 * Starts not loading with an empty error message.
 */
public final class EventParams2 {
    public boolean loading;
    public String errorMessage = "";
}
