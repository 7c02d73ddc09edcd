/*
 * Reads the referrer through the client that InstallReferrerConnectTask stored, and logs a
 * wallpaper-install event when that applies. It then stores the value in the live wallpaper Keva
 * repo, notifies the callback, and finally ends the connection.
 */
package app.feed;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.bytedance.keva.Keva;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InstallReferrerReadTask<V> implements Callable<Object> {
    public InstallReferrerCallback callback;

    public InstallReferrerReadTask(InstallReferrerCallback callback) {
        this.callback = callback;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The referrer starts empty, so a failed read still stores and reports an empty referrer
        // instead of aborting.
        String referrer = "";
        try {
            InstallReferrerClient client = InstallReferrerHelper.referrerClient;
            ReferrerDetails details = client.getInstallReferrer();
            referrer = details.getInstallReferrer();
        } catch (Exception e) {
        }
        String fromRef = referrer;
        boolean isWallpaper = InstallReferrerHelper.isWallpaperReferrer(fromRef);
        // The event is logged only for a wallpaper referrer when the app is not recorded as
        // launched by wallpaper.
        if (isWallpaper && !LiveWallpaperKevaStore.isLaunchedByWallpaper()) {
            AppLogEventTracker.onEventV3("app_install_from_wallpaper");
        }
        Keva repo = LiveWallpaperKevaStore.getRepo();
        repo.storeString("installReferrer", fromRef);
        InstallReferrerHelper.notifyReferrer(this.callback, fromRef);
        // A failure in endConnection is swallowed. The call then returns 0 instead of Unit, after
        // the callback has already run.
        try {
            InstallReferrerClient client2 = InstallReferrerHelper.referrerClient;
            client2.endConnection();
            return Unit.INSTANCE;
        } catch (Exception e2) {
            return 0;
        }
    }
}
