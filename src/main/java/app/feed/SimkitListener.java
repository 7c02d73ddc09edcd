/*
 * PreloadListener whose progress and error callbacks do nothing. Only onFinish acts: each time a
 * finish is reported, it registers this same listener again with the SimKit preload service.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

public final class SimkitListener implements PreloadListener {
    @Override
    public final void onProgress(String key, long first, long second) {
    }

    @Override
    public void onProgressWithTag(String key, long first, long second, String extra) {
    }

    @Override
    public void onError(String key, String message, int code, String extra) {
    }

    @Override
    public final void onFinish(String key, long first, long second, String extra) {
        SimKitServiceLocator.getService().getPreloadService().addListener(this);
    }
}
