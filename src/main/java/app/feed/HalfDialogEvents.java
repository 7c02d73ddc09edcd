package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of a half dialog's page (LoginHalfDialog): until the page is ready they wait in
 * pendingEvents, one per event name; once it is ready they go to the listener.
 */
public final class HalfDialogEvents {
    /** Takes the page's events once it is ready. */
    public interface Listener {
        /** Sends whatever the listener still holds back. */
        void flush();

        void onEvent(AdPageEvent event);
    }

    public volatile boolean isReady;
    public final List<AdPageEvent> pendingEvents = new ArrayList<>();
    public volatile Listener listener;
}
