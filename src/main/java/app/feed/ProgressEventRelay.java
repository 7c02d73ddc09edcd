/*
 * Attached to a DownloadListenerHub, it looks up each tagged event's url in SourceKeyResolver.
 * When an id is found, the hub's listeners get the id first and the url in a later argument. The
 * tag is ignored, unlike PlaySourceEventRelay, which needs it to match an item. Untagged
 * onProgress does nothing.
 */
package app.feed;

import android.text.TextUtils;

// Resolves the source id of a downloaded url and forwards the event to the hub's listeners.
public final class ProgressEventRelay implements PreloadListener {

    public DownloadListenerHub upstream;

    public ProgressEventRelay(DownloadListenerHub upstream) {
        this.upstream = upstream;
    }

    @Override
    public void onProgress(String url, long total, long loaded) {
    }

    @Override
    public void onProgressWithTag(String url, long total, long loaded, String tag) {
        String sourceId = SourceKeyResolver.INSTANCE.resolve(url);
        // A null or empty resolved id drops the event without notifying anyone.
        if (TextUtils.isEmpty(sourceId)) return;
        // The hub's list is copy-on-write, so listeners may change during this loop without
        // affecting it.
        for (PreloadListener l : upstream.listeners) {
            l.onProgressWithTag(sourceId, total, loaded, url);
        }
    }

    @Override
    public void onError(String url, String tag, int errorCode, String message) {
        String sourceId = SourceKeyResolver.INSTANCE.resolve(url);
        if (TextUtils.isEmpty(sourceId)) return;
        for (PreloadListener l : upstream.listeners) {
            // The url fills the listener's tag parameter.
            l.onError(sourceId, url, errorCode, message);
        }
    }

    @Override
    public void onFinish(String url, long total, long loaded, String tag) {
        String sourceId = SourceKeyResolver.INSTANCE.resolve(url);
        if (TextUtils.isEmpty(sourceId)) return;
        for (PreloadListener l : upstream.listeners) {
            l.onFinish(sourceId, total, loaded, url);
        }
    }
}
