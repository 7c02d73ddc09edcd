package app.feed;

/**
 * Shows, dismisses and queries dialogs keyed by DialogType.
 */
public interface PanelController {
    void show(DialogType type);

    void dismiss(DialogType type);

    boolean isShowing(DialogType dialogType);
}
