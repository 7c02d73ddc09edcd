/*
 * Ordinal-indexed table for switching on PanelAction: CLOSE maps to 1, OPEN to 2, ZOOM to 3, and
 * any other constant to 0.
 */
package app.feed;

public final class PanelStateMapping {
    // Switch index table for PanelAction constants.
    public static final int[] $SwitchMap$X$PanelAction = new int[PanelAction.values().length];

    static {
        $SwitchMap$X$PanelAction[PanelAction.CLOSE.ordinal()] = 1;
        $SwitchMap$X$PanelAction[PanelAction.OPEN.ordinal()] = 2;
        $SwitchMap$X$PanelAction[PanelAction.ZOOM.ordinal()] = 3;
    }
}
