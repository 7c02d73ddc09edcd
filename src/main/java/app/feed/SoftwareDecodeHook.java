/*
 * Tells a listener when playback uses software decoding. On each first frame, the request's
 * decoder type counts as software when it is 3 through 8. When decode checking is on, it also
 * tracks for each source whether a first frame was drawn: onCallbackEvent marks the source false,
 * onDataEvent marks it true, and onStateChanged calls the listener for any source not marked true.
 */
package app.feed;

import android.util.LruCache;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

public final class SoftwareDecodeHook extends PlayerListenerAdapter {
    public final PlayerRequest request;
    public final SoftwareDecodeListener listener;
    /**
     * Holds at most 10 source ids and evicts the least recently used. An evicted id reads as null
     * and is handled like a source that never drew a frame.
     */
    public final LruCache<String, Boolean> decodedKeys = new LruCache<>(10);

    /**
     * The switch is read once, at construction, so later config changes do not affect this
     * instance.
     */
    public boolean enabled = SimKitServiceLocator.getInstance()
            .getSimKitConfig().getDecodeConfig().isDecodeCheckEnabled();

    public SoftwareDecodeHook(PlayerRequest request, SoftwareDecodeListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onCallbackEvent(String sourceId, PlaySessionParams value) {
        super.onCallbackEvent(sourceId, value);
        if (enabled) {
            this.decodedKeys.put(sourceId, false);
        }
    }

    @Override
    public final void onDataEvent(String sourceId, CacheInfo value) {
        super.onDataEvent(sourceId, value);
        if (enabled) {
            this.decodedKeys.put(sourceId, true);
        }
        // The decoder type is checked on every first frame, whether or not decode checking is on.
        // Type 2 gives false, and types 5 or 8 give true.
        int codecId = this.request.getVideoInfo().getDecoderType();
        boolean softwareDecode = ((codecId == 3) || (codecId == 4) || (codecId == 5) || (codecId == 6)
                || (codecId == 7) || (codecId == 8));

        String.format("onRenderFirstFrame: key:%s, softwareDecode:%s, codecName:%s", sourceId, softwareDecode, codecId);

        if (softwareDecode) {
            this.listener.onSoftwareDecode();
        }
    }

    @Override
    public final void onStateChanged(String value) {
        super.onStateChanged(value);
        if (enabled) {
            // A missing entry or a false value both lead to the listener call. Only a recorded
            // true suppresses it.
            Boolean hadDecoded = this.decodedKeys.get(value);
            if (hadDecoded != null && (hadDecoded)) {
                // first frame was rendered for this key
            } else {
                if (listener != null) {
                    listener.onSoftwareDecode();
                }
            }
        }
    }
}
