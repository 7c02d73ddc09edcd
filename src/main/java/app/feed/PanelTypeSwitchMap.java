/*
 * Maps the 1-based PanelType constants to switch indexes 1 and 2, one array slot per type.
 */
package app.feed;

public final class PanelTypeSwitchMap {

    public static final int[] typeOrdinals = new int[PanelType.values().length];

    static {
        typeOrdinals[PanelType.SharePanel - 1] = 1;
        typeOrdinals[PanelType.LongPressPanel - 1] = 2;
    }
}
