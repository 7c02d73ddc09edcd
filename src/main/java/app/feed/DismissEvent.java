package app.feed;

/**
 * The service a popup's page may register to hear that the popup was closed by a mask click.
 */
public interface DismissEvent {
}
