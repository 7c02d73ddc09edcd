/*
 * Sends an Aweme change to every registered FeedAwemeChangeListener. On the main thread it calls
 * them directly; on any other thread it posts a task carrying the aweme to the UI-thread executor.
 */
package app.feed;

import Y.ACallableS4S0100000_1;


import android.os.Looper;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FeedAwemeDispatcher
{
    /**
     * A plain ArrayList shared by all callers, so adding or removing a listener from inside a
     * callback throws ConcurrentModificationException.
     */
    public static final List<FeedAwemeChangeListener> listeners;
    
    static {
        listeners = new ArrayList<FeedAwemeChangeListener>();
    }
    
    public static void dispatchAweme(final Aweme aweme) {
        // On the main thread, listeners run at once in list order; otherwise the aweme goes to
        // TaskExecutor.L instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            final Iterator<FeedAwemeChangeListener> iterator = FeedAwemeDispatcher.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onAwemeChanged(aweme);
            }
        }
        else {
            TaskExecutor.call(new ACallableS4S0100000_1(aweme, 148), TaskExecutor.UI_THREAD_EXECUTOR, null);
        }
    }
}
