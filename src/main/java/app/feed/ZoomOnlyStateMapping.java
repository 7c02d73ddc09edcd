package app.feed;

/**
 * Switch table where only ZOOM has a case (1). Every other action maps to 0.
 */
public final class ZoomOnlyStateMapping {
    // Switch index table for PanelAction constants.
    public static final int[] $SwitchMap$X$PanelAction = new int[PanelAction.values().length];

    static {
        $SwitchMap$X$PanelAction[PanelAction.ZOOM.ordinal()] = 1;
    }
}
