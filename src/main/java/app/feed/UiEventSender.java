package app.feed;

/**
 * Sends the player UI events of a page's video elements (play, pause, ended, ...) to the page
 * script.
 */
public interface UiEventSender {
    void send(InputEvent event);
}
