package app.feed;

/**
 * The data a pendant view shows, handed to its view and action callbacks.
 */
public class PendantItemData {
}
