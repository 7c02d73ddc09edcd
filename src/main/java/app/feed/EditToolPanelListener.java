/*
 * Callbacks a tool panel raises for confirm, cancel, dismiss, item clicks, toggles and visibility.
 * ToolbarView takes it as its item click listener.
 */
package app.feed;

public interface EditToolPanelListener {
    void onCancel();

    void onCheckedChange(boolean z);

    void onConfirm();

    void onDismiss();

    void onItemClick(int i);

    void onToggle(boolean z);

    void onVisibilityChange(boolean z);
}
