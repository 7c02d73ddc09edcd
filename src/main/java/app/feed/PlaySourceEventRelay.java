/*
 * Preload listener owned by a PlaySourceRegistry that turns url-based download events into
 * source-id events. For tagged progress, errors and finishes, it asks the owner to match url and
 * tag to a registered item. If one is found, it calls each of the owner's listeners with the
 * item's source id in place of the url. The url moves to the last argument, or to the second for
 * errors. Untagged onProgress is ignored, as are events with no matching item.
 */
package app.feed;

public final class PlaySourceEventRelay implements PreloadListener {

    public PlaySourceRegistry owner;

    public PlaySourceEventRelay(PlaySourceRegistry owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(String url, long total, long loaded) {
    }

    @Override
    public void onProgressWithTag(String url, long total, long loaded, String tag) {
        // findSource yields null for an empty url or tag, so such events are dropped.
        PlayItem source = owner.findSource(url, tag);
        if (source != null) {
            for (PreloadListener l : owner.listeners) {
                l.onProgressWithTag(source.getSourceId(), total, loaded, url);
            }
        }
    }

    @Override
    public void onError(String url, String tag, int errorCode, String message) {
        PlayItem source = owner.findSource(url, tag);
        if (source != null) {
            for (PreloadListener l : owner.listeners) {
                // The url fills the listener's tag parameter.
                l.onError(source.getSourceId(), url, errorCode, message);
            }
        }
    }

    @Override
    public void onFinish(String url, long total, long loaded, String tag) {
        PlayItem source = owner.findSource(url, tag);
        if (source != null) {
            for (PreloadListener l : owner.listeners) {
                l.onFinish(source.getSourceId(), total, loaded, url);
            }
        }
    }
}
