/*
 * Int constants 1 to 4 for the panel's display stages. values() returns a copy, so callers can't
 * change VALUES.
 */
package app.feed;

public final class PanelState {
    public static final int NONE = 1;
    public static final int ATTACHED = 2;
    public static final int ANIMATING = 3;
    public static final int SHOWING = 4;
    public static final int[] VALUES = {1, 2, 3, 4};

    public static int[] values() {
        return VALUES.clone();
    }

    protected PanelState() {
    }
}
