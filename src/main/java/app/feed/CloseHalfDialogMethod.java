/*
 * Bridge method that closes the half-screen panel for a container at a given level through the
 * current launcher session, then replies with an empty map.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class CloseHalfDialogMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader bridgeParams, MapListener sendResultCallback, BridgeRuntime bridgeRuntime) {
        HalfScreenPanelLauncher panelLauncher2;
        String containerId = ParamUtils.getString(bridgeParams, "containerId", "");
        String level = ParamUtils.getString(bridgeParams, "level", "");
        panelLauncher2 = PanelLauncher.holder.getSession();
        // A level string with no entry in HalfDialogLevel.map falls back to HIDE, so closePanel
        // always gets a non-null level.
        HalfDialogLevel halfDialogLevel = HalfDialogLevel.map.get(level);
        if (halfDialogLevel == null) {
            halfDialogLevel = HalfDialogLevel.HIDE;
        }
        panelLauncher2.closePanel(containerId, halfDialogLevel);
        BaseBridgeMethod2.sendResult(sendResultCallback, new LinkedHashMap(), "");
    }

    @Override
    public final String getName() {
        return "x.closeHalfDialog";
    }
}
