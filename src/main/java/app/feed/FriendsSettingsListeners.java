/*
 * Keeps a thread-safe list of follow-status listeners and hands each UserFollowStatusUpdate to all
 * of them in registration order. The constructor builds a FriendsSettingsHandler and a
 * type-switched event handler tied to this object. It also schedules a LazyInitializer on the main
 * thread and subscribes the handler to "conversation_setting_block" events.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FriendsSettingsListeners implements RelationDataCallbacks {
    /**
     * CopyOnWriteArrayList lets dispatch iterate a snapshot. Listeners added or removed during a
     * dispatch, even by a listener itself, do not change the current pass and raise no
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<Function1<? super UserFollowStatusUpdate, Unit>> listeners;
    public final FriendsSettingsHandler handler;
    public final EventBusSubscriber blockListener;

    public FriendsSettingsListeners() {
        this.listeners = new CopyOnWriteArrayList<>();
        this.handler = new FriendsSettingsHandler(this);
        this.blockListener = new TypeSwitchedJsEventHandler(this, 13);
        MainThreadTaskUtils.runOnMainThread(new LazyInitializer(this, 384));
        EventBus.register("conversation_setting_block", this.blockListener);
    }

    public final void dispatch(UserFollowStatusUpdate status) {
        // A listener that throws stops the loop, so later listeners miss that update.
        for (Function1<? super UserFollowStatusUpdate, Unit> listener : this.listeners) {
            listener.invoke(status);
        }
    }

    @Override
    public final void addListener(Function1<? super UserFollowStatusUpdate, Unit> listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void removeListener(Function1<? super UserFollowStatusUpdate, Unit> listener) {
        // Duplicates are allowed by add and each copy is invoked. remove drops only the first
        // equal entry, so a listener added twice keeps one copy after one removal.
        this.listeners.remove(listener);
    }
}
