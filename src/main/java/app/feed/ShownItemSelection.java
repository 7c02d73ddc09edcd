package app.feed;

/**
 * The feed page item last reported shown and its position. ItemShownListener stores them, and
 * ItemHiddenListener clears them (-2 and null) when the page after the selection is hidden.
 */
public class ShownItemSelection {
    /** Position of the shown item; -2 when nothing is selected. */
    public int selectedPosition = -2;
    /** The shown page item (its view), or null when nothing is selected. */
    public Object selectedItem;
}
