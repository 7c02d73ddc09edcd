/*
 * Ordinal table for switching on PanelAction in the order ZOOM 1, CLOSE 2, OPEN 3; constants not
 * listed map to 0.
 */
package app.feed;

public final class ZoomCloseOpenStateMapping {
    // Switch index table for PanelAction constants.
    public static final int[] $SwitchMap$X$PanelAction = new int[PanelAction.values().length];

    static {
        $SwitchMap$X$PanelAction[PanelAction.ZOOM.ordinal()] = 1;
        $SwitchMap$X$PanelAction[PanelAction.CLOSE.ordinal()] = 2;
        $SwitchMap$X$PanelAction[PanelAction.OPEN.ordinal()] = 3;
    }
}
