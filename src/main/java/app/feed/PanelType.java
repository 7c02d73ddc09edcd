/*
 * Int constants for two panel kinds, with an enum-like values(). Because values() returns a clone,
 * changes to the returned array do not reach VALUES.
 */
package app.feed;

public final class PanelType {

    public static final int SharePanel = 1;
    public static final int LongPressPanel = 2;

    protected PanelType() {
    }

    public static final int[] VALUES = {SharePanel, LongPressPanel};

    public static int[] values() {
        return (int[]) VALUES.clone();
    }
}
