package app.feed;

/** The state of a preview page, published by its view model; it carries no fields of its own. */
public final class PreviewState implements StateMarker {
}
