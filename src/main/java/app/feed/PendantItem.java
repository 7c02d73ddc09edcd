package app.feed;

/**
 * A pendant shown at a touch point, as its events report it.
 */
public class PendantItem {
}
