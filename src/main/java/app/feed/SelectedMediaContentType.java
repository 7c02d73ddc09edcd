/*
 * Defines the int codes 1, 2 and 3. values() hands out a clone, so changing its result leaves
 * VALUES untouched.
 */
package app.feed;

public final class SelectedMediaContentType {
    public static final int VIDEO = 1;
    public static final int IMAGE = 2;
    public static final int MIX = 3;

    public static final int[] VALUES = {
            VIDEO,
            IMAGE,
            MIX
    };

    public static int[] values() {
        return VALUES.clone();
    }

    protected SelectedMediaContentType() {
    }
}
