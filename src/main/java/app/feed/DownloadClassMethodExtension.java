package app.feed;

import android.app.Activity;

/**
 * The record page's view of the downloadable editor module: whether its classes can serve an
 * activity now.
 */
public final class DownloadClassMethodExtension {
    public static final DownloadClassMethodExtension defaultService = new DownloadClassMethodExtension();

    public DownloadClassMethodExtension delegate() {
        return this;
    }

    /** Supported once the module's host service is installed and ready. */
    public boolean isSupported(Activity activity) {
        return AabCamChecker.isHostServiceReady();
    }
}
