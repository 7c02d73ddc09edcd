package app.feed;

/**
 * Shows, dismisses and queries dialogs keyed by DialogType.
 */
public interface PanelController {
    void show(DialogType type);

    void dismiss(DialogType type);

    boolean isShowing(DialogType dialogType);

    /**
     * Dismisses every dialog type that is showing (the no-argument form that AnchorLoadCallback index 26 calls
     * once its callback has run).
     */
    default void dismiss() {
        for (DialogType type : DialogType.values()) {
            if (isShowing(type)) {
                dismiss(type);
            }
        }
    }
}
