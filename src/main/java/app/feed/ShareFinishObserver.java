package app.feed;

import android.app.Activity;

/**
 * Hears "share_video_finish" while a feed page is created and passes it on to the page's item
 * views through the in-app event bus.
 */
public final class ShareFinishObserver implements EventBusSubscriber {
    public final Activity activity;

    public ShareFinishObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Event event) {
        EventBusHolder.get().post(new KeyValuePair("share_video_finish", event.params != null ? event.params.toMap() : null));
    }
}
