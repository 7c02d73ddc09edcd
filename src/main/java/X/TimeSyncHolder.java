package X;

/**
 * The server time last synced: the server time at the sync and the elapsed-realtime clock then.
 * syncStatus is 2 after a successful sync and 0 after a failed one; failureCount counts failures
 * while connected. Guarded by the class lock.
 */
public final class TimeSyncHolder {
    public static TimeSyncHolder current;
    public static int syncStatus;
    public static int failureCount;

    public long serverTime;
    public long elapsedAtSync;
}
