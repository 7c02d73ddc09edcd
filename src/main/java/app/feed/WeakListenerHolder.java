/*
 * Process-wide relay that forwards play and pause calls to one listener. The listener is held
 * through a static weak reference, so the relay does not keep it alive.
 */
package app.feed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakListenerHolder implements PlaybackListener {
    public static WeakReference<PlaybackListener> listenerRef;
    public static final WeakListenerHolder INSTANCE = new WeakListenerHolder();

    public static final void setListener(PlaybackListener playbackListener) {
        // Passing null clears the listener, and each call replaces the previous one.
        listenerRef = playbackListener == null ? null : new WeakReference<>(playbackListener);
    }

    public static final PlaybackListener getListener() {
        Reference reference = listenerRef;
        if (reference != null) {
            return (PlaybackListener) reference.get();
        }
        return null;
    }

    @Override
    public final void onPlay() {
        // The call is dropped when no listener was set or when the listener has already been
        // garbage collected.
        PlaybackListener listener = getListener();
        if (listener != null) {
            listener.onPlay();
        }
    }

    @Override
    public final void onPause() {
        PlaybackListener listener = getListener();
        if (listener != null) {
            listener.onPause();
        }
    }
}
