package app.feed;

/** A panel that can be shown over the home page. */
public interface PopupPanel {
    boolean isShowing();
}
