package app.feed;

/**
 * States of the password visibility toggle (PasswordVisibilityItem). Values start at 1 so that
 * value minus 1 indexes VisibilityStateMapping.cases.
 */
public final class VisibilityState {
    public static final int OPENED = 1;
    public static final int CLOSED = 2;
    public static final int[] VALUES = new int[]{1, 2};

    /**
     * Returns a copy so callers cannot change VALUES.
     */
    public static int[] values() {
        return (int[]) VALUES.clone();
    }

    private VisibilityState() {
    }
}
