package app.feed;

/**
 * Whether a tip may be dismissed: not at all, not now but possibly later, or on its own.
 */
public final class TipDismissState {
    public static final int DISABLE = 0;
    public static final int DISABLE_AND_CAN_ROLLBACK = 1;
    public static final int ENABLE_AND_NOT_AUTO_DISMISS = 2;
}
