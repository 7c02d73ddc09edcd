/*
 * Maps each PanelAction ordinal to a case number: CLOSE 1, ZOOM 2 and OPEN 3. Any constant not
 * listed here keeps 0.
 */
package app.feed;

public final class PanelStateSwitchMap {
    public static final int[] $SwitchMap$app$feed$PanelType = new int[PanelAction.values().length];

    static {
        $SwitchMap$app$feed$PanelType[PanelAction.CLOSE.ordinal()] = 1;
        $SwitchMap$app$feed$PanelType[PanelAction.ZOOM.ordinal()] = 2;
        $SwitchMap$app$feed$PanelType[PanelAction.OPEN.ordinal()] = 3;
    }
}
