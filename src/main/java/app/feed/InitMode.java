/*
 * Integer codes for initialization modes; values() returns a copy, so callers cannot change the
 * shared MODES array.
 */
package app.feed;

public final class InitMode {
    public static final int NONE = 1;
    public static final int LAZY_INIT = 2;
    public static final int PRE_INIT = 3;
    public static final int FORCE_INIT = 4;
    public static final int[] MODES = {1, 2, 3, 4};

    protected InitMode() {
    }

    public static int[] values() {
        return (int[]) MODES.clone();
    }
}
