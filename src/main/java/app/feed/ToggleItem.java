package app.feed;

/**
 * A switch row handed to a ToggleHandler (AnchorLoadCallback 56). Its callers read nothing from it.
 */
public class ToggleItem {
}
