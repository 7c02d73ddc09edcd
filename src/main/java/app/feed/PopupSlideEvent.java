package app.feed;

/** Sent to a popup's Callbacks each time its bottom sheet is dragged. */
public final class PopupSlideEvent {
}
