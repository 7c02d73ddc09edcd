/*
 * Process mode published through ModeHolder, either Local or Remote.
 */
package app.feed;

public enum ProcessMode {
    Local,
    Remote,
    ;

    /**
     * The int constants 1 to 3 sit alongside the enum and do not map to its two values.
     */
    public static final int NORMAL$61ae03b7;
    public static final int WILD$61ae03b7;
    public static final int PRISON$61ae03b7;
    public static final int[] VALUES;

    static {
        NORMAL$61ae03b7 = 1;
        WILD$61ae03b7 = 2;
        PRISON$61ae03b7 = 3;
        VALUES = new int[]{NORMAL$61ae03b7, WILD$61ae03b7, PRISON$61ae03b7};
    }

    public static int[] values$3d763971() {
        // Returns a copy so callers cannot change VALUES.
        return (int[]) VALUES.clone();
    }
}
