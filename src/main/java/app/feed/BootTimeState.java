package app.feed;

public final class BootTimeState {
    /**
     * -1 means nothing has been reported yet. cachedBootFlag stays null until it is set.
     */
    public static long lastReportTime = -1L;
    public static Boolean cachedBootFlag;
    public static boolean bootLogged;
    /** Set by the first onCreate of the home activity in this process. */
    public static boolean mainCreated;
    /** Process start to home activity creation of the last cold boot, -1 when unknown. */
    public static long lastInterval = -1L;
}
