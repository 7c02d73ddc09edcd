package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the edit page through its stages (resume, pause, first frame, destroy) and tells its
 * listeners of each one. Listeners are dropped once the page is destroyed.
 */
public final class EditPerfTracker {
    public static final EditPerfTracker INSTANCE = new EditPerfTracker();

    /** Hears each stage the edit page reaches. */
    public interface Listener {
        void onStage(EditEventTiming stage);
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    public volatile EditEventTiming stage = EditEventTiming.EDIT_ON_NONE;

    private EditPerfTracker() {
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void mark(EditEventTiming stage) {
        this.stage = stage;
        for (Listener listener : listeners) {
            listener.onStage(stage);
        }
        if (stage == EditEventTiming.EDIT_ON_DESTROY) {
            listeners.clear();
        }
    }
}
