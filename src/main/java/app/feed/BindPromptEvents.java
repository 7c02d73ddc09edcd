/*
 * Keeps two sets of bind-prompt listeners, an active one and a pending one, each created lazily on
 * first access. Loading the class subscribes four account events to IndexedEventSubscriber
 * handlers and registers NoopAccountCallback as an active listener. scheduleNotify defers a
 * BooleanArgRunnable onto the main looper.
 */
package app.feed;

import lambdas.BooleanArgRunnable;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

public final class BindPromptEvents {
    /**
     * CopyOnWriteArraySet lets a loop over the listeners read a snapshot while listeners are being
     * added or removed.
     */
    public static final LazyFactoryValue<CopyOnWriteArraySet<BindPromptListener>> listeners = LazyFactory.create(StringTable.get(637));

    public static final LazyFactoryValue<CopyOnWriteArraySet<BindPromptListener>> pendingListeners = LazyFactory.create(StringTable.get(638));

    public static final CopyOnWriteArraySet<BindPromptListener> getListeners() {
        return listeners.getValue();
    }

    /**
     * Removes the listener from both sets, so callers need not remember which set it joined; a
     * listener that is absent is ignored.
     */
    public static final void removeListener(BindPromptListener bindPromptListener) {
        getListeners().remove(bindPromptListener);
        getPendingListeners().remove(bindPromptListener);
    }

    /**
     * z picks the set: false adds to the active set, true to the pending set. The same listener
     * can sit in both sets if it is added once each way.
     */
    public static final void addListener(BindPromptListener bindPromptListener, boolean z) {
        if (!z) {
            if (!getListeners().contains(bindPromptListener)) {
                getListeners().add(bindPromptListener);
            }
        } else if (!getPendingListeners().contains(bindPromptListener)) {
            getPendingListeners().add(bindPromptListener);
        }
    }

    /**
     * The runnable is posted through a new Handler on the main looper, so it runs on the main
     * thread about 1000 ms later whatever thread calls this.
     */
    public static void scheduleNotify(boolean z) {
        Looper mainLooper = Looper.getMainLooper();
        new Handler(mainLooper).postDelayed(new BooleanArgRunnable(z, 1), 1000);
    }

    public static final CopyOnWriteArraySet<BindPromptListener> getPendingListeners() {
        return pendingListeners.getValue();
    }

    static {
        // Runs once, when the class is initialised; each event name is bound to its own index: 13,
        // 11, 10 and 12.
        EventBus.subscribe("on_bind_phone_or_email_skipped", new IndexedEventSubscriber(13));
        EventBus.subscribe("on_bind_phone_added", new IndexedEventSubscriber(11));
        EventBus.subscribe("on_bind_email_added", new IndexedEventSubscriber(10));
        EventBus.subscribe("on_bind_phone_removed", new IndexedEventSubscriber(12));
        // Static field initialisers run first, in textual order, so the lazy holders already exist
        // when this listener is added.
        addListener(NoopAccountCallback.instance, false);
    }
}
