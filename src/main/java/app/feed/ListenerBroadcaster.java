/*
 * Relays every PlayerEventListener callback to each PlayerEventBase in the listeners list. Calls
 * go in list order and pass the arguments through unchanged.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ListenerBroadcaster implements PlayerEventListener {

    /**
     * Callers fill this list directly. There is no duplicate check, so a listener added twice gets
     * each event twice. The list must not change during a dispatch, because the ArrayList iterator
     * would then throw ConcurrentModificationException. An empty list turns every callback into a
     * no-op.
     */
    public final List<PlayerEventBase> listeners = new ArrayList<>();

    @Override
    public final void onStart(String sourceId) {
        for (PlayerEventBase listener : listeners) {
            listener.onStart(sourceId);
        }
    }

    @Override
    public final void onTypeChanged(int effectType) {
        for (PlayerEventBase listener : listeners) {
            listener.onTypeChanged(effectType);
        }
    }

    @Override
    public final void onStop(String sourceId) {
        for (PlayerEventBase listener : listeners) {
            listener.onStop(sourceId);
        }
    }

    @Override
    public final void onProgress(int sourceId, float second) {
        for (PlayerEventBase listener : listeners) {
            listener.onProgress(sourceId, second);
        }
    }

    @Override
    public final void onTypeEnded(int effectType) {
        for (PlayerEventBase listener : listeners) {
            listener.onTypeEnded(effectType);
        }
    }

    @Override
    public final void onReset() {
        for (PlayerEventBase listener : listeners) {
            listener.onReset();
        }
    }

    @Override
    public final void onRelease(String sourceId) {
        for (PlayerEventBase listener : listeners) {
            listener.onRelease(sourceId);
        }
    }
}
