package app.feed;

/** Handles a click that needs no view. */
public interface ClickHandler {
    void onClick();
}
