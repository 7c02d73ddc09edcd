/*
 * Reacts to app-log identity and flag updates. It republishes them to AppLogState's LiveData
 * through runnables posted to the main looper, stores the device id in AppLogCache, and keeps the
 * cached server new-user flag in step with BaseTracker.sinkReady.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public final class AppLogInitCallback implements AppLogStateListener {

    @Override
    public final void onIdsChanged(String deviceId, String installId) {
        AppLogState.notifyDeviceIdChanged();
        new Handler(Looper.getMainLooper()).post(NotifyStartRunnable.INSTANCE);
        if (deviceId != null) {
            AppLogCache.getKeva().storeString("device_id", deviceId);
        }
    }

    @Override
    public final void onStateChanged(boolean newUser) {
        new Handler(Looper.getMainLooper()).post(new NewUserFlagRunnable(newUser));
    }

    @Override
    public final void onFlagsChanged(boolean startUser, boolean secondFlag) {
        new Handler(Looper.getMainLooper()).post(new StartUserFlagRunnable(startUser));
        // The first report stores sinkReady as the flag. After that the flag can only fall: stored
        // true with sinkReady false becomes false, while stored false never returns to true.
        if (!AppLogCache.getKeva().contains("new_user_of_server")) {
            AppLogCache.setNewUserOfServer(BaseTracker.sinkReady);
        } else if (AppLogCache.isNewUserOfServer() && !BaseTracker.sinkReady) {
            AppLogCache.setNewUserOfServer(false);
        }
    }
}
