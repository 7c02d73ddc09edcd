package app.feed;

/**
 * Crash-report session whose identity comes from the host app: SyncTask, InfoTask and FlushTask
 * fetch the device id, the uid and the app info once and wake the threads waiting on the matching
 * monitor; RetryTask fetches again, with growing delays, whatever is still missing.
 */
public abstract class CrashTarget extends AppSessionInfo {
    public final WaitNotify deviceIdReady = new WaitNotify();
    public final WaitNotify uidReady = new WaitNotify();
    public final WaitNotify appInfoReady = new WaitNotify();
    /** The host app's information (common parameters); null until fetchAppInfo has it. */
    public volatile java.util.Map<String, Object> appInfo;

    /** Reads the device id from the host and stores it in deviceId. */
    public abstract void fetchDeviceId();

    /** Reads the user id from the host and stores it in uid (0 while unknown). */
    public abstract void fetchUid();

    /**
     * Reads the session id, channel, version name and code and the app info from the host and
     * stores them.
     */
    public abstract void fetchAppInfo();
}
