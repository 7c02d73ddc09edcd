/*
 * Keeps its failure count across runs of the same instance on the shared pool.
 */
package app.feed;

// Fetches missing values and reschedules itself with growing delays until all are present
public final class RetryTask implements Runnable {
    public int attempts;
    public CrashTarget target;

    public RetryTask(CrashTarget crashTarget) {
        this.target = crashTarget;
    }

    @Override
    public final void run() {
        if (this.target.deviceId == null) {
            this.target.fetchDeviceId();
        }
        if (this.target.uid == 0) {
            this.target.fetchUid();
        }
        // uid is fetched when it is 0, but it is not part of the retry condition below.
        if (this.target.sessionId == null || this.target.channel == null || this.target.versionName == null || this.target.versionCode == 0 || this.target.appInfo == null) {
            this.target.fetchAppInfo();
        }
        if (this.target.deviceId == null || this.target.sessionId == null || this.target.channel == null || this.target.appInfo == null || this.target.versionName == null || this.target.versionCode == 0) {
            this.attempts++;
            if (this.attempts > 120) {
                return;
            }
            // Attempts 1 to 29 wait 2 s, 30 to 59 wait 5 s, and 60 to 120 wait 10 min; the 121st
            // failure stops retrying.
            TaskTypePoolExecutor.postDelayed(this, this.attempts < 30 ? 2000 : this.attempts < 60 ? 5000 : 600000);
        }
    }
}
