package app.feed;

public final class BootTimeState {
    /**
     * -1 means nothing has been reported yet. cachedBootFlag stays null until it is set.
     */
    public static long lastReportTime = -1L;
    public static Boolean cachedBootFlag;
    public static boolean bootLogged;
}
