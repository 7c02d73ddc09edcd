package app.feed;

/**
 * The look of a dialog button: a plain one, or a destructive one shown in the warning colour.
 */
public enum ButtonType {
    NORMAL,
    DESTRUCTIVE
}
