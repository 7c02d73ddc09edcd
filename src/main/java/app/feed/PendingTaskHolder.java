package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

/**
 * Holds an ad click that waits: a slide click reported after a delay (message 1048577 on the
 * handler, carrying "refer" and "aweme_raw_data"), or a click task kept until the ad refreshes.
 * The profile pager stores that task as pendingTask, the ad bridge runs and clears it as task.
 */
public final class PendingTaskHolder {
    public static Runnable task;
    public static Runnable pendingTask;

    public static final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 1048577) {
                return;
            }
            String refer = msg.getData().getString("refer");
            AwemeRawAd ad = (AwemeRawAd) msg.getData().getSerializable("aweme_raw_data");
            AdEventBuilder clickEvent = AdEventBuilder.create("draw_ad", "click", ad);
            clickEvent.put("refer", refer);
            clickEvent.send();
            UrlTracker.track("click", ad != null ? ad.clickTrackUrlList : null,
                    ad != null ? ad.creativeId : null, ad != null ? ad.logExtra : null);
        }
    };

    private PendingTaskHolder() {
    }
}
