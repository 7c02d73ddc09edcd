package app.feed;

import kotlin.jvm.functions.Function0;

/**
 * The page state that PageEventDispatcher hands its page and scene events to, each under the
 * event's name. It holds the page's player engine, which the event tasks read (DeferredFunction0
 * steps 2 and 3, PageScrollTask); a task finding no engine drops its event itself, so every event
 * is simply run when it is handed over.
 */
public final class AppState {
    public PlayerEngine playerEngine;

    public final void dispatch(String name, Function0<?> event) {
        event.invoke();
    }
}
