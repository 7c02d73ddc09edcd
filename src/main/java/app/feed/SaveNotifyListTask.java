package app.feed;

import android.app.Application;

/**
 * Asynchronous task to save notification list to storage.
 * Implements Runnable for execution in background thread.
 */
public final class SaveNotifyListTask implements Runnable {
    public final String json;

    /**
     * reserved is ignored.
     */
    public SaveNotifyListTask(String json, byte reserved) {
        this.json = json;
    }

    @Override
    public final void run() {
        Application application = AppEnvironmentHolder.application;
        try {
            // saveNotifyList takes NotifyListManager.lock, so this write is serialized with
            // loadNotifyList.
            NotifyListManager.saveNotifyList(application, json);
        } catch (Exception ignored) {
            // Exception ignored - save failed silently
        }
    }
}
