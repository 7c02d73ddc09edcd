package app.feed;

/**
 * Maps each 1-based VisibilityState value, stored at index value - 1, to its switch case in
 * PasswordVisibilityItem.changeStateDrawable.
 */
public final class VisibilityStateMapping {
    public static final int[] cases = new int[VisibilityState.values().length];

    static {
        cases[VisibilityState.OPENED - 1] = 1;
        cases[VisibilityState.CLOSED - 1] = 2;
    }

    private VisibilityStateMapping() {
    }
}
