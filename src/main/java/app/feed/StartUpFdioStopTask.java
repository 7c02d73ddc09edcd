/*
 * Runnable queued by FdioController.stopFdio. On success with startUpRetryEnabled it lowers the
 * stored start_up_retry_time by one (3 becomes 2, a missing value becomes -1). It then takes the
 * callback registered as jato_start_up_default_2 from FDIOPreloaderManager and passes success to
 * its onFinish.
 */
package app.feed;

import android.content.SharedPreferences;

import com.bytedance.common.jato.fdio.FDIOPreloaderManager;

public final class StartUpFdioStopTask implements Runnable {
    public boolean success;

    public StartUpFdioStopTask(boolean success) {
        this.success = success;
    }

    @Override
    public final void run() {
        if (this.success) {
            if (FdioController.startUpRetryEnabled) {
                SharedPreferences sp = PrefsProvider.get();
                int retryTime = sp.getInt("start_up_retry_time", 0) - 1;
                sp.edit().putInt("start_up_retry_time", retryTime).apply();
            }
        }

        boolean success = this.success;
        FdioPreloadCallback callback = FDIOPreloaderManager.getAndRemove("jato_start_up_default_2");
        if (callback != null) {
            callback.onFinish(success);
        }
    }
}
