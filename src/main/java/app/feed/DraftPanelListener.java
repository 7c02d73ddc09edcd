package app.feed;

/** Receives the actions of a draft panel: confirm, dismiss, and the switch into select mode. */
public interface DraftPanelListener {
    default void onConfirm() {
    }

    default void onDismiss() {
    }

    default void toggleSelectMode() {
    }
}
