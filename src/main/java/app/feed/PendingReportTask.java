/*
 * When CrashProcessUtils allows the configured target, hands the key and reader to
 * GlobalAnrMonitor's file observer; it does nothing while that instance is null.
 */
package app.feed;

public final class PendingReportTask implements Runnable {
    public String key;
    public FileContentReader listener;

    public PendingReportTask(String key, FileContentReader listener) {
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (CrashProcessUtils.isAllowed(CrashConfig.get().target)) {
            if (GlobalAnrMonitor.instance != null) {
                GlobalAnrMonitor.instance.fileObserver.handle(key, listener);
            }
        }
    }
}
