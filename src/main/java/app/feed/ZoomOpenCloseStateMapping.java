/*
 * Ordinal table for switching on PanelAction in the order ZOOM 1, OPEN 2, CLOSE 3; constants not
 * listed map to 0.
 */
package app.feed;

public final class ZoomOpenCloseStateMapping {
    // Switch index table for PanelAction constants.
    public static final int[] $SwitchMap$X$PanelAction = new int[PanelAction.values().length];

    static {
        $SwitchMap$X$PanelAction[PanelAction.ZOOM.ordinal()] = 1;
        $SwitchMap$X$PanelAction[PanelAction.OPEN.ordinal()] = 2;
        $SwitchMap$X$PanelAction[PanelAction.CLOSE.ordinal()] = 3;
    }
}
