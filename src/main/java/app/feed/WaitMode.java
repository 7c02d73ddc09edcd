package app.feed;

/**
 * Int constants; PopupScheduleConfig defaults to WAIT (2). values() returns a fresh copy.
 */
public final class WaitMode
{
    public static final int CANCEL = 1;
    public static final int WAIT = 2;
    public static final int[] VALUES = new int[] { WaitMode.CANCEL, WaitMode.WAIT };
    
    protected WaitMode() {
    }
    
    public static int[] values() {
        return WaitMode.VALUES.clone();
    }
}
