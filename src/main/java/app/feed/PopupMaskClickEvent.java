package app.feed;

/** Sent to a popup's Callbacks when the mask behind it is clicked. */
public final class PopupMaskClickEvent {
}
