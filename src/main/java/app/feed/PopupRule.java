package app.feed;

/** The description of a popup's option that a popup config carries. */
public interface PopupRule {
}
