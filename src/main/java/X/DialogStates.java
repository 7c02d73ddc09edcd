package X;

import app.feed.DialogType;
import app.feed.PanelManager;

/** Whether the dialog of a kind is showing now. */
public final class DialogStates {
    private DialogStates() {
    }

    public static boolean isShowing(DialogType type) {
        return PanelManager.isPanelShowing(type);
    }
}
