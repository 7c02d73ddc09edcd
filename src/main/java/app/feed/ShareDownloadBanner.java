/*
 * Shows or dismisses the share-download banner by dispatching named events, only while the
 * shareBannerEnabled experiment is on. Showing records the time and posts BannerDismissTask to run
 * three seconds later.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;

public final class ShareDownloadBanner {
    public static long lastShownTime = -1L;

    public static void handleBannerEvent(int type) {
        // Unboxing throws NullPointerException if the experiment value is null. Types other than 0
        // and 1 do nothing.
        if (!(Boolean) ExperimentConfig.shareBannerEnabled.getValue()) return;
        switch (type) {
            case 0:
                // Stamped before the delayed task is posted, so the timed dismiss compares against
                // this showing.
                lastShownTime = System.currentTimeMillis();
                ListenerRegistry.INSTANCE.getDispatcher().dispatchEvent(new KeyValuePair("show_share_download_banner", null));
                // Each show posts its own dismiss task. An earlier task that fires within 2.9 s of
                // a newer show skips itself because of lastShownTime.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(BannerDismissTask.INSTANCE, 3000L);
                break;
            case 1:
                ListenerRegistry.INSTANCE.getDispatcher().dispatchEvent(new KeyValuePair("dismiss_share_download_banner", null));
                break;
        }
    }
}
