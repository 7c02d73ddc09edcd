package app.feed;

public final class DismissLongPressDialog {
    public static void dismiss() {
        ListenerRegistry.instance.getDispatcher().dispatchEvent(new KeyValuePair("dismiss_long_press_dialog", null));
        int toggleCount = DataSaverManager.pendingToggleCount;
        // The count is reset before applying, so a later dismiss does not replay the same toggles;
        // e.g. 3 pending toggles flip the mode once, 2 leave it unchanged.
        DataSaverManager.pendingToggleCount = 0;
        // An odd number of pending toggles leaves the mode flipped, so apply the opposite state.
        if (toggleCount % 2 == 1) {
            DataSaverManager.applyDataSaverMode(Boolean.valueOf(!DataSaverManager.isDataSaverMode()).booleanValue(), true);
        }
        PanelManagerHolder.getManager();
        PanelManager.dismissPanel(DialogType.OPTIONS_DIALOG);
    }
}
