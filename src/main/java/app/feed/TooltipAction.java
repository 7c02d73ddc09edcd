package app.feed;

/**
 * An entry of an actions tooltip: a view, a TextAction or an IconAction. Entries that react to
 * the tooltip override onAction (chosen) and onDismiss (tooltip closed).
 */
public interface TooltipAction {
    default void onAction() {
    }

    default void onDismiss() {
    }
}
